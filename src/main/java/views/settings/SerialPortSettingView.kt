/*
 * Builds a settings panel for the reader's serial ports, with one grid row each for the RS232 baud
 * rate, the RS485 baud rate and the RS485 address. Each editor is bound to a property of the
 * injected SettingsModel. Every get and set button runs its ReaderController call on a background
 * thread with runAsync. The controller's callback then uses runLater to return to the JavaFX
 * thread and show a success or failure notification. Set buttons read the model property inside
 * the task, so they send whatever value the editor last stored there.
 */
package views.settings

import com.rfid.reader.IReader
import controllers.ReaderController
import models.SettingsModel
import tornadofx.*
import util.*
import views.numberFormat

class SerialPortSettingView : View() {
    /**
     * TornadoFX inject hands out the scope's shared instance, so this controller and model are the
     * same objects other components in that scope use.
     */
    private val readerController: ReaderController by inject()
    private val settings: SettingsModel by inject()

    /**
     * With collapsible set to false the titled pane stays expanded, so the three rows are always
     * visible.
     */
    override val root = titledpane(messages.title("serialport_setting_title", false), collapsible = false) {
        gridpane {
            row {
                label(messages.title("rs232_baud_title"))
                // Offers every constant of IReader.Baud and binds the selection both ways to
                // settings.baudRs232.
                combobox(settings.baudRs232, IReader.Baud.values().toList()) {
                    prefWidth = 200.0
                    // Cells show the numeric rate from num() instead of the enum constant's name.
                    cellFormat {
                        text = it.num().toString()
                    }
                }
                button(messages["get"]) {
                    action {
                        // The reader call may block on port I/O, so it runs off the JavaFX thread
                        // to keep the window responsive.
                        runAsync {
                            // The first callback argument is the success flag and the third is the
                            // text put into the failure message. This handler ignores the second
                            // argument, so it only reports the outcome.
                            readerController.getBaud(IReader.Port.RS232) { b, _, s ->
                                runLater {
                                    if (!b) {
                                        val info = messages.format("msg_get_232_baud_fail", s)
                                        simpleFailNotification(info)
                                    } else {
                                        simpleOkNotification(messages["msg_get_232_baud_ok"])
                                    }
                                }
                            }
                        }
                    }
                }
                button(messages["set"]) {
                    action {
                        runAsync {
                            // Read inside the background task, so a change made in the combobox
                            // before the task runs is the value sent.
                            val baudRate = settings.baudRs232.value
                            readerController.setBaud(IReader.Port.RS232, baudRate) { b, _, s ->
                                runLater {
                                    if (!b) {
                                        val info = messages.format("msg_set_232_baud_fail", s)
                                        simpleFailNotification(info)
                                    } else {
                                        simpleOkNotification(messages["msg_set_232_baud_ok"])
                                    }
                                }
                            }
                        }
                    }
                }
            }
            row {
                label(messages.title("rs485_baud_title"))
                // Same pattern as the RS232 row, but bound to baudRs485 and sent with
                // IReader.Port.RS485.
                combobox(settings.baudRs485, IReader.Baud.values().toList()) {
                    prefWidth = 200.0
                    cellFormat {
                        text = it.num().toString()
                    }
                }
                button(messages["get"]) {
                    action {
                        runAsync {
                            readerController.getBaud(IReader.Port.RS485) { b, _, s ->
                                runLater {
                                    if (!b) {
                                        val info = messages.format("msg_get_485_baud_fail", s)
                                        simpleFailNotification(info)
                                    } else {
                                        simpleOkNotification(messages["msg_get_485_baud_ok"])
                                    }
                                }
                            }
                        }
                    }
                }
                button(messages["set"]) {
                    action {
                        runAsync {
                            val baudRate = settings.baudRs485.value
                            readerController.setBaud(IReader.Port.RS485, baudRate) { b, _, s ->
                                runLater {
                                    if (!b) {
                                        val info = messages.format("msg_set_485_baud_fail", s)
                                        simpleFailNotification(info)
                                    } else {
                                        simpleOkNotification(messages["msg_set_485_baud_ok"])
                                    }
                                }
                            }
                        }
                    }
                }
            }
            row {
                label(messages.title("rs485_address"))
                textfield {
                    // numberFormat converts between the typed text and the numeric property in
                    // both directions.
                    bind(settings.rs485Address, format = numberFormat)
                    // Checks the entry with intValidator against 255 and 0, the limits of a
                    // one-byte address.
                    validator { intValidator(this, it, 255, 0) }
                }
                button(messages["get"]) {
                    action {
                        runAsync {
                            // Same callback handling as the baud rows, with the RS485 address
                            // message keys.
                            readerController.getRs485Address { b, _, s ->
                                runLater {
                                    if (!b) {
                                        val info = messages.format("msg_get_485_address_fail", s)
                                        simpleFailNotification(info)
                                    } else {
                                        simpleOkNotification(messages["msg_get_485_address_ok"])
                                    }
                                }
                            }
                        }
                    }
                }
                button(messages["set"]) {
                    action {
                        runAsync {
                            // Holds the last number that numberFormat parsed from the text field
                            // into the bound property.
                            val rs485Address = settings.rs485Address.value
                            readerController.setRs485Address(rs485Address) { b, _, s ->
                                runLater {
                                    if (!b) {
                                        val info = messages.format("msg_set_485_address_fail", s)
                                        simpleFailNotification(info)
                                    } else {
                                        simpleOkNotification(messages["msg_set_485_address_ok"])
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
