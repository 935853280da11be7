package views

import controllers.MainController
import controllers.SerialPortController
import javafx.scene.layout.Priority
import models.ConnectType
import models.DeviceViewModel
import tornadofx.*
import util.ipValidator
import util.portValidator

class ConnectPane : Fragment() {
    private val mainController: MainController by inject()
    private val deviceViewModel: DeviceViewModel by inject()
    private val serialPortController: SerialPortController by inject()

    override val root = squeezebox {
        fold("TCP", true) {
            // Locked while another connection type is active
            disableWhen(deviceViewModel.connectType.booleanBinding {
                value != ConnectType.tcp && deviceViewModel.connected.value
            })
            form {
                hbox {
                    field {
                        textfield(deviceViewModel.ip) {
                            editableWhen(deviceViewModel.isAddedManually)
                            validator { ipValidator(this, it) }
                        }
                    }
                    field {
                        textfield {
                            editableWhen(deviceViewModel.isAddedManually)
                            // The port is bound through numberFormat, so the text is parsed and
                            // shown as a number.
                            bind(deviceViewModel.portTCP, format = numberFormat)
                            // Only validate the port while the user is editing it
                            validator {
                                if (!this@textfield.isFocused) null else portValidator(this, it)
                            }
                        }
                    }
                    pane {
                        // Empty growing pane that pushes the connect button to the right edge of
                        // the row.
                        hgrow = Priority.ALWAYS
                    }
                    button {
                        action { onClickConnectBtn(ConnectType.tcp) }
                    }
                }
            }
        }
        fold("UDP", true) {
        }
        fold("RS232", true) {
        }
        fold("RS485", true) {
        }
    }

    private fun onClickConnectBtn(connectType: ConnectType) {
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
