/*
 * Edits the reader's 4G network parameters by binding the mode, IP and port controls straight to
 * the controller's g4Settings object. Get asks the reader for the current values, and Set sends
 * the object built from g4Settings; both run in a background task and report back on the FX thread
 * through runLater. The IP and port fields carry their own validators, while the Set button
 * follows g4Settings.valid.
 */
package views.settings

import controllers.ReaderController
import models.NetMode
import tornadofx.*
import util.ipValidator
import util.portValidator
import util.simpleFailNotification
import util.simpleOkNotification
import util.title
import views.numberFormat

/**
 * 4G network parameters (mode, server IP and port); removed while the reader has no 4G.
 */
class G4Setting : View() {
    private val controller: ReaderController by inject()

    override val root = titledpane(messages.title("g4_setting", false), collapsible = false) {
        removeWhen(controller.g4Settings.available.not())
        gridpane {
            row {
                label(messages["g4_mode"] + ":")
                // Every NetMode constant is offered; tcp and udp get upper-case labels and any
                // other value shows an empty cell.
                combobox(controller.g4Settings.mode, NetMode.values().toList()) {
                    cellFormat {
                        text = when (it) {
                            NetMode.tcp -> "TCP"
                            NetMode.udp -> "UDP"
                            else -> ""
                        }
                    }
                }
            }
            row {
                label(messages["ip"] + ":")
                textfield(controller.g4Settings.ip) {
                    validator { ipValidator(this, it) }
                }
            }
            row {
                label(messages["port"] + ":")
                textfield {
                    // Bound through numberFormat, so the port text is parsed and shown as a
                    // number, then checked by portValidator.
                    bind(controller.g4Settings.port, format = numberFormat)
                    validator { portValidator(this, it) }
                }
            }
            row {
                label("")
                hbox {
                    addClass("single-line-box")
                    button(messages["get"]) {
                        action {
                            runAsync {
                                controller.get4GParam { b, _, s ->
                                    runLater {
                                        // On failure the reader's error text is appended to the
                                        // fixed message after a ':', unlike the format-based
                                        // messages in the other settings views.
                                        if (b) simpleOkNotification(messages["msg_get_4g_info_ok"])
                                        else simpleFailNotification(messages["msg_get_4g_info_fail"] + ':' + s)
                                    }
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        // Tied to g4Settings.valid rather than to the two validators above, so the
                        // button follows whatever that property reports.
                        enableWhen(controller.g4Settings.valid)
                        action {
                            // Taken before runAsync, so the read of the settings happens on the FX
                            // thread and the background task only sends it.
                            val param = controller.g4Settings.getObj()
                            runAsync {
                                controller.set4GParam(param) { b, _, s ->
                                    runLater {
                                        if (b) simpleOkNotification(messages["msg_set_4g_info_ok"])
                                        else simpleFailNotification(messages["msg_set_4g_info_fail"] + ':' + s)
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
