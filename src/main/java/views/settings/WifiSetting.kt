/*
 * Builds the Wi-Fi settings panel: each row binds a control to a property of
 * controller.wifiSettings and validates what is typed there, and the pane is removed from layout
 * while those settings are unavailable. The Get button asks the controller to load the settings,
 * and the Set button sends getObj() of the current values back. Both run off the UI thread and
 * post their result notifications back through runLater.
 */
package views.settings

import controllers.ReaderController
import controllers.maskPaneMsg
import javafx.scene.control.TitledPane
import javafx.scene.layout.Priority
import models.NetMode
import tornadofx.View
import tornadofx.action
import tornadofx.bind
import tornadofx.button
import tornadofx.cellFormat
import tornadofx.combobox
import tornadofx.enableWhen
import tornadofx.get
import tornadofx.gridpane
import tornadofx.hbox
import tornadofx.hgrow
import tornadofx.label
import tornadofx.removeWhen
import tornadofx.row
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.spacer
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.validator
import util.commonValidator
import util.ipValidator
import util.portValidator
import util.simpleFailNotification
import util.simpleOkNotification
import util.title
import views.numberFormat

class WifiSetting : View() {
    private val controller by inject<ReaderController>()
    /**
     * The title comes from the "wifi_setting" message key; the pane stays expanded because
     * collapsible is false.
     */
    override val root = titledpane(messages.title("wifi_setting", false), collapsible = false) {
        // Tracks the available property, so the pane disappears and reappears whenever
        // availability changes, without rebuilding the view.
        removeWhen(controller.wifiSettings.available.not())
        gridpane {
            row {
                label(messages["wifi_mode"] + ":")
                combobox(controller.wifiSettings.mode, NetMode.values().toList()) {
                    cellFormat {
                        // Only tcp and udp get a visible label; any other NetMode value shows as
                        // an empty cell but can still be selected and bound.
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
                textfield(controller.wifiSettings.ip) {
                    validator { ipValidator(this, it) }
                }
            }
            row {
                label(messages["mask"] + ":")
                textfield(controller.wifiSettings.mask) {
                    validator { ipValidator(this, it) }
                }
            }
            row {
                label(messages["gw"] + ":")
                textfield(controller.wifiSettings.gw) {
                    validator { ipValidator(this, it) }
                }
            }
            row {
                label(messages["port"] + ":")
                textfield {
                    // The port is numeric, so it is bound through numberFormat, which turns text
                    // to number and back, instead of the plain string binding used by the other
                    // fields.
                    bind(controller.wifiSettings.port, format = numberFormat)
                    validator { portValidator(this, it) }
                }
            }
            row {
                label(messages["wifi_name"] + ":")
                textfield(controller.wifiSettings.name) {
                    // The name is checked by commonValidator with the limits 32 and 1; the
                    // password below uses 64 and 1.
                    validator { commonValidator(this, it, 32, 1) }
                }
            }
            row {
                label(messages["wifi_password"] + ":")
                textfield(controller.wifiSettings.password) {
                    validator { commonValidator(this, it, 64, 1) }
                }
            }
            row {
                label("")
                hbox {
                    // The growing spacer pushes both buttons to the right edge of the row.
                    spacer { hgrow = Priority.ALWAYS }
                    button(messages["get"]) {
                        action {
                            runAsync {
                                // The callback's first argument tells success, and the third is
                                // the text appended to the failure message; the second is ignored.
                                controller.getWifiSettings { b, _, s ->
                                    runLater {
                                        if (b) {
                                            simpleOkNotification(messages["msg_get_wifi_param_ok"])
                                        } else {
                                            simpleFailNotification(messages["msg_get_wifi_param_fail"] + ':' + s)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        // Set stays disabled until every validator on the bound settings passes,
                        // so getObj() is only sent from a valid form.
                        enableWhen(controller.wifiSettings.valid)
                        action {
                            runAsync {
                                // The mask is shown from the background thread before the
                                // controller call and hidden afterwards, to cover the pane while
                                // the request runs.
                                maskPaneMsg(messages["msg_processing"])
                                // getObj() takes a snapshot of the current field values and passes
                                // it to setWifiSettings.
                                controller.setWifiSettings(controller.wifiSettings.getObj()) { b, _, s ->
                                    runLater {
                                        if (b) {
                                            simpleOkNotification(messages["msg_set_wifi_param_ok"])
                                        } else {
                                            simpleFailNotification(messages["msg_set_wifi_param_fail"] + ':' + s)
                                        }
                                    }
                                }
                                // Runs once setWifiSettings returns, whether the result was
                                // success or failure.
                                maskPaneMsg(hide = true)
                            }
                        }
                    }
                }
            }
        }
    }
}
