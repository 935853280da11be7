/*
 * Shows a fixed settings panel for the UDP report options: an enable flag, an IP and a port, each
 * bound to `readerController.udpReportOptionModel`. The Get and Set buttons call the controller on
 * a background thread. Each button passes only a result callback, so the panel and the controller
 * share state only through the bound model. Each callback hops back to the UI thread to show an ok
 * or fail notification. The IP and port fields must be built before the button row, because the
 * Set button's enable rule reads them.
 */
package views.settings

import controllers.ReaderController
import java.text.DecimalFormat
import javafx.scene.control.TextField
import javafx.scene.control.TitledPane
import tornadofx.View
import tornadofx.action
import tornadofx.addClass
import tornadofx.bind
import tornadofx.button
import tornadofx.checkbox
import tornadofx.enableWhen
import tornadofx.format
import tornadofx.get
import tornadofx.gridpane
import tornadofx.hbox
import tornadofx.label
import tornadofx.row
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.controlsfx.ipEnable
import tornadofx.controlsfx.maxNumber
import tornadofx.controlsfx.numberEnable
import util.simpleFailNotification
import util.simpleOkNotification

class UdpReportOptionSetting : View() {
    val readerController: ReaderController by inject()
    /**
     * Assigned while `root` is built and read by the Set button's `enableWhen`, so the field rows
     * must stay above the button row or that access fails.
     */
    private lateinit var ipField: TextField
    private lateinit var portField: TextField

    /**
     * Non-collapsible so the options stay visible at all times.
     */
    override val root = titledpane(messages["udp_report_option_setting"], collapsible = false) {
        gridpane {
            row {
                label(messages["whether_enable"] + ":")
                checkbox(property = readerController.udpReportOptionModel.enable) {
                }
            }
            row {
                label(messages["reader_ip_title"] + ":")
                ipField = textfield(readerController.udpReportOptionModel.ip) {
                    ipEnable = true
                }
            }
            row {
                label(messages["reader_port_title"] + ":")
                portField = textfield {
                    // No grouping separators in the port number
                    bind(
                        property = readerController.udpReportOptionModel.port,
                        format = DecimalFormat().apply { isGroupingUsed = false }
                    )
                    // Port input goes through the same model property as the formatted text, so
                    // the two limits below act on what the user types.
                    numberEnable = true
                    maxNumber = 65533
                }
            }
            row {
                // Empty label fills the first grid column so the buttons line up under the input
                // fields.
                label("")
                hbox {
                    addClass("single-line-box")
                    button(messages["get"]) {
                        action {
                            // The controller call runs off the FX thread so the window stays
                            // responsive while waiting for a reply.
                            runAsync {
                                // Callback gives a success flag `b` and a message `s`. The middle
                                // value is ignored, and `s` is only shown on failure.
                                readerController.getUdpReportOption { b, _, s ->
                                    runLater {
                                        if (b) simpleOkNotification(
                                            messages["msg_get_udp_report_option_ok"]
                                        )
                                        else simpleFailNotification(
                                            messages.format("msg_get_udp_report_option_fail", s)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        // Set stays disabled while either text field is empty. The checkbox state
                        // does not affect it.
                        enableWhen(portField.textProperty().isNotEmpty.and(ipField.textProperty().isNotEmpty))
                        action {
                            runAsync {
                                // Same background-then-`runLater` pattern as Get, because
                                // notifications must be created on the FX thread.
                                readerController.setUdpReportOption { b, _, s ->
                                    runLater {
                                        if (b) simpleOkNotification(
                                            messages["msg_set_udp_report_option_ok"]
                                        )
                                        else simpleFailNotification(
                                            messages.format("msg_set_udp_report_option_fail", s)
                                        )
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
