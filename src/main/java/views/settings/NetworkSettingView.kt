/*
 * Builds a panel for the reader's IP, netmask, gateway and TCP/UDP port, with each text field
 * bound to the injected SettingsModel and checked by a validator. The Get and Set buttons call
 * ReaderController on a background task. Each callback hops back to the FX thread with runLater
 * before it shows a success or failure notification. Set first validates the four fields, asks for
 * confirmation when the link is neither RS232 nor RS485, then sends the values. After a successful
 * set over such a link, it disconnects.
 */
package views.settings

import controllers.ReaderController
import models.ConnectType
import models.SettingsModel
import tornadofx.View
import tornadofx.titledpane
import tornadofx.gridpane
import tornadofx.row
import tornadofx.label
import tornadofx.textfield
import tornadofx.validator
import tornadofx.bind
import tornadofx.hbox
import tornadofx.button
import tornadofx.action
import tornadofx.addClass
import tornadofx.confirmation
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.format
import tornadofx.get
import util.ipValidator
import util.portValidator
import util.simpleFailNotification
import util.simpleOkNotification
import util.title
import views.numberFormat
import javafx.scene.control.ButtonType

class NetworkSettingView : View() {
    /**
     * Injected rather than constructed, so this view works on the same controller and settings
     * model as the rest of the scope.
     */
    val readerController: ReaderController by inject()
    val settings: SettingsModel by inject()

    override val root = titledpane(messages.format("network_param_setting_title", ""), collapsible = false) {
        gridpane {
            row {
                label("IP:")
                textfield(settings.ip) {
                    validator { ipValidator(this, it) }
                }
            }
            row {
                label(messages.title("net_mask_title"))
                textfield(settings.mask) {
                    validator { ipValidator(this, it) }
                }
            }
            row {
                label(messages.title("default_gateway"))
                textfield(settings.gateway) {
                    validator { ipValidator(this, it) }
                }
            }
            row {
                label(messages.title("tcp_udp_port"))
                textfield {
                    // The port property is numeric, so the text goes through numberFormat in both
                    // directions instead of using a plain string binding.
                    bind(settings.port, format = numberFormat)
                    validator { portValidator(this, it) }
                }
            }
            row {
                // An empty label fills the first column, which puts the button box under the text
                // fields.
                label("")
                hbox {
                    addClass("single-line-box")
                    button(messages["get"]) {
                        action {
                            runAsync {
                                // The middle callback argument is ignored, and only success and
                                // msg are used; the read itself is not shown updating the fields
                                // here.
                                readerController.getNetworkParam { success, _, msg ->
                                    runLater {
                                        if (!success) simpleFailNotification(messages.format("msg_get_network_parameters_fail", msg))
                                        else simpleOkNotification(messages["msg_get_network_parameters_ok"])
                                    }
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        action {
                            // Only these four fields are validated; if any of them fails, the
                            // action stops before anything is sent.
                            if (!settings.validate(fields = *arrayOf(settings.ip, settings.mask, settings.gateway, settings.port))) return@action

                            // Over a network connection the reader reboots, so ask before applying
                            if (readerController.device.connectType != ConnectType.rs232 && readerController.device.connectType != ConnectType.rs485) {
                                // Choosing Cancel leaves the action before runAsync. Any other
                                // button, or a null result, goes on to send the parameters.
                                confirmation(messages["msg_will_reboot"], title = messages["warning"]) {
                                    it?.let { t ->
                                        if (t == ButtonType.CANCEL) return@action
                                    }
                                }
                            }
                            runAsync {
                                with(readerController) {
                                    // The four model values are read when the background task
                                    // runs, not when the button is clicked.
                                    setNetworkParam(settings.ip.value, settings.mask.value, settings.gateway.value, settings.port.value) { success, _, msg ->
                                        runLater {
                                            if (!success) simpleFailNotification(messages.format("msg_set_network_parameters_fail", msg))
                                            else {
                                                // After a successful set over a network link, the
                                                // connection is closed, since the reader reboots
                                                // with the new settings. Serial links stay
                                                // connected.
                                                if (readerController.device.connectType != ConnectType.rs232 && readerController.device.connectType != ConnectType.rs485)
                                                    readerController.disconnect()
                                                simpleOkNotification(messages["msg_set_network_parameters_ok"])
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
    }
}
