/*
 * Builds one fold per link type and toggles the device link when a fold's button is clicked. The
 * chosen type goes into the view model, then the main controller disconnects or connects, and the
 * connect result is written back to the model item.
 */
package views

import controllers.MainController
import controllers.SerialPortController
import models.ConnectType
import models.DeviceViewModel
import tornadofx.*

class ConnectPane : Fragment() {
    private val mainController: MainController by inject()
    // Internal so the folds, which are given this pane, can reach the shared view model and serial
    // port controller.
    internal val deviceViewModel: DeviceViewModel by inject()
    internal val serialPortController: SerialPortController by inject()

    // The folds are titled panes in a vbox: tornadofx's squeezebox skin needs JavaFX 8 internals.
    override val root = vbox {
        titledpane("TCP", op = TcpFold(this@ConnectPane))
        titledpane("UDP", op = UdpFold(this@ConnectPane))
        titledpane("RS232", op = Rs232Fold(this@ConnectPane))
        titledpane("RS485", op = Rs485Fold(this@ConnectPane))
    }

    internal fun onClickConnectBtn(connectType: ConnectType) {
        deviceViewModel.connectType.value = connectType

        // Clicking the same button toggles the link: disconnect when connected, otherwise connect.
        if (deviceViewModel.connected.value) {
            mainController.disconnect(deviceViewModel.item)
        } else {
            mainController.connect(deviceViewModel.item) {
                // runLater moves the item update onto the JavaFX thread, where bound UI state must
                // change.
                runLater {
                    deviceViewModel.item.apply {
                        connected = it
                    }
                }
            }
        }
    }

}
