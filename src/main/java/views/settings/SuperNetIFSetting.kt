/*
 * A TornadoFX panel for editing the controller's superNetIFSettings (mode, IP, mask, gateway,
 * port) and exchanging them with the reader. Each field is bound to a property of that model, so
 * edits go straight into it. The Get button asks the controller to read the parameters. The Set
 * button, enabled only while the model reports valid, sends getObj() through the controller. Both
 * requests run on a background task and post their result notifications back onto the FX thread.
 */
package views.settings

import controllers.ReaderController
import controllers.maskPaneMsg
import javafx.scene.layout.Priority
import models.NetMode
import tornadofx.View
import tornadofx.action
import tornadofx.bind
import tornadofx.button
import tornadofx.combobox
import tornadofx.enableWhen
import tornadofx.get
import tornadofx.gridpane
import tornadofx.hbox
import tornadofx.hgrow
import tornadofx.label
import tornadofx.removeWhen
import tornadofx.row
import tornadofx.runLater
import tornadofx.spacer
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.validator
import util.ipValidator
import util.portValidator
import util.simpleFailNotification
import util.simpleOkNotification
import util.title
import views.numberFormat

class SuperNetIFSetting : View() {
    private val controller: ReaderController by inject()

    override val root = titledpane(messages.title("supernet_setting", false), collapsible = false) {
        // The whole panel is removed from the layout while available is false, and comes back when
        // it turns true.
        removeWhen(controller.superNetIFSettings.available.not())
        gridpane {
            row {
                label(messages["supernet_mode"] + ":")
                combobox(controller.superNetIFSettings.mode, NetMode.values().toList()) {
                    cellFormat {
                        // Only tcp and udp get a label; any other NetMode value is still listed,
                        // because the items are all values(), but it shows as empty text.
                        text = when (it) {
                            NetMode.tcp -> "TCP Server"
                            NetMode.udp -> "UDP Server"
                            else -> ""
                        }
                    }
                }
            }

            row {
                label(messages["ip"] + ":")
                textfield(controller.superNetIFSettings.ip) {
                    // The same ipValidator checks the mask and gateway fields below, so all three
                    // must look like an IP address.
                    validator { p -> ipValidator(this, p) }
                }
            }

            row {
                label(messages["mask"] + ":")
                textfield(controller.superNetIFSettings.mask) {
                    validator { p -> ipValidator(this, p) }
                }
            }

            row {
                label(messages["gw"] + ":")
                textfield(controller.superNetIFSettings.gw) {
                    validator { p -> ipValidator(this, p) }
                }
            }

            row {
                label(messages["port"] + ":")

                textfield {
                    // Port is numeric, so the text field is bound through numberFormat to convert
                    // between text and the number property.
                    bind(controller.superNetIFSettings.port, format = numberFormat)
                    validator { p -> portValidator(this, p) }
                }
            }

            row {
                // An empty label fills the first grid column, so the button box lines up under the
                // input fields.
                label("")
                hbox {
                    spacer {
                        hgrow = Priority.ALWAYS
                    }
                    button(messages["get"]) {
                        action {
                            runAsync {
                                controller.getSuperNetIFParam { ok, _, err ->
                                    runLater {
                                        if (ok) {
                                            simpleOkNotification(messages["msg_get_super_net_param_ok"])
                                        } else {
                                            simpleFailNotification(messages["msg_get_super_net_param_fail"] + ":" + err)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        enableWhen(controller.superNetIFSettings.valid)
                        action {
                            runAsync {
                                // The mask pane covers the UI while the set request runs and is
                                // hidden after setSuperNetIFParam returns, whether it succeeded or
                                // failed.
                                maskPaneMsg(messages["msg_processing"])
                                controller.setSuperNetIFParam(controller.superNetIFSettings.getObj()) { ok, _, err ->
                                    runLater {
                                        if (ok) {
                                            simpleOkNotification(messages["msg_set_super_net_param_ok"])
                                            // A successful set ends with the controller
                                            // disconnecting from the reader.
                                            controller.disconnect()
                                        } else {
                                            simpleFailNotification(messages["msg_set_super_net_param_fail"] + ":" + err)
                                        }
                                    }
                                }
                                maskPaneMsg(hide = true)
                            }
                        }
                    }
                }
            }
        }
    }
}
