/*
 * Fills the report-port pane with one grid row: a box of port check boxes, then Get and Set
 * buttons. Get is handled by ReportPortGetAction. Set runs on a background task that reads the
 * seven port enable flags from reportPortSettingModel and writes them to the reader in one call.
 * It then lifts the mask and posts a completion notice on the UI thread.
 */
package views.settings

import controllers.ReaderController
import controllers.maskPaneMsg
import javafx.scene.control.TitledPane
import tornadofx.action
import tornadofx.addClass
import tornadofx.button
import tornadofx.get
import tornadofx.gridpane
import tornadofx.hbox
import tornadofx.row
import tornadofx.runLater
import util.simpleInfoNotification

class ReportPortPaneContent(private val autoModeSetting: AutoModeSetting) : (TitledPane) -> Unit {
    override fun invoke(titledPane: TitledPane) {
        titledPane.apply {
            gridpane {
                row {
                    hbox {
                        // The check-box builder is a function object, called with this hbox as the
                        // container to fill.
                        AutoModeSettingPortCheckBoxes(autoModeSetting)(this)
                    }
                    hbox {
                        addClass("single-line-box")
                        button(autoModeSetting.messages["get"]) {
                            // Get's logic is in a separate handler built around the same
                            // autoModeSetting, so both buttons share one settings model.
                            this.action(ReportPortGetAction(autoModeSetting))
                        }

                        button(autoModeSetting.messages["set"]) {
                            this.action {
                                // Running the reader write off the FX thread keeps the window
                                // responsive while the call is in progress.
                                autoModeSetting.runAsync {
                                    // The mask blocks input until the write returns, and the hide call
                                    // lifts it.
                                    autoModeSetting.maskPaneMsg(autoModeSetting.messages["msg_is_setting"])
                                    // The flags are passed by position as rs232, rs485, rj45,
                                    // wg26, wg34, wifi and gsm4g, so this order must match
                                    // setAllReportPort's parameters. Each value is read at click
                                    // time, so the current check-box state is sent.
                                    autoModeSetting.readerController.setAllReportPort(
                                            autoModeSetting.settings.reportPortSettingModel.rs232PortEnable.value,
                                            autoModeSetting.settings.reportPortSettingModel.rs485PortEnable.value,
                                            autoModeSetting.settings.reportPortSettingModel.rj45PortEnable.value,
                                            autoModeSetting.settings.reportPortSettingModel.wg26PortEnable.value,
                                            autoModeSetting.settings.reportPortSettingModel.wg34PortEnable.value,
                                            autoModeSetting.settings.reportPortSettingModel.wifiPortEnable.value,
                                            autoModeSetting.settings.reportPortSettingModel.gsm4gPortEnable.value)
                                    autoModeSetting.maskPaneMsg(hide = true)
                                    // This block runs on the background thread, so the
                                    // notification is posted to the FX thread with runLater.
                                    runLater {
                                        autoModeSetting.simpleInfoNotification(autoModeSetting.messages["msg_set_report_port_complete"])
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
