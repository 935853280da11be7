package views

import controllers.MainController
import controllers.SerialPortController
import models.ConnectType
import models.DeviceViewModel
import tornadofx.*

class ConnectPane : Fragment() {
    private val mainController: MainController by inject()
    internal val deviceViewModel: DeviceViewModel by inject()
    internal val serialPortController: SerialPortController by inject()

    override val root = squeezebox {
        fold("TCP", true, op = ConnectFoldContent(this@ConnectPane))
        fold("UDP", true, op = ConnectTitledPaneBody(this@ConnectPane))
        fold("RS232", true, op = ConnectFold(this@ConnectPane))
        fold("RS485", true, op = ConnectPaneFold(this@ConnectPane))
    }

    internal fun onClickConnectBtn(connectType: ConnectType) {
        // Set before connecting, so the fold whose button was pressed stays enabled while the
        // other folds lock once connected is true.
        deviceViewModel.connectType.value = connectType

        // The one button toggles: disconnects an existing connection, otherwise starts one.
        if (deviceViewModel.connected.value) {
            mainController.disconnect(deviceViewModel.item)
        } else {
            mainController.connect(deviceViewModel.item) {
                // Writes the connect result on the JavaFX application thread, because the
                // callback's thread is not known here and the item feeds bound controls.
                runLater {
                    deviceViewModel.item.apply {
                        connected = it
                    }
                }
            }
        }
    }

}
