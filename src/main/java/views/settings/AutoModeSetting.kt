/*
 * Builds a settings view that stacks several child views and two titled panes in a flow pane. The
 * helper content builders each receive this view, so they share its injected reader controller,
 * settings model and message bundle. ReportPortGetAction runs the report-port fetch on a
 * background thread, shows a mask while it runs, and then posts a notification back on the UI
 * thread.
 */
package views.settings

import controllers.ReaderController
import controllers.maskPaneMsg
import javafx.geometry.Pos
import models.SettingsModel
import tornadofx.View
import tornadofx.action
import tornadofx.button
import tornadofx.flowpane
import tornadofx.get
import tornadofx.hbox
import tornadofx.paddingAll
import tornadofx.runLater
import tornadofx.stackpane
import tornadofx.titledpane
import tornadofx.useMaxWidth
import tornadofx.vbox
import util.simpleInfoNotification

class AutoModeSetting : View() {

    val readerController by inject<ReaderController>()
    val settings by inject<SettingsModel>()
    /**
     * Defaults to false and goes to both titled panes, so they stay fixed open unless the caller
     * passes true.
     */
    val collapsible: Boolean by param(false)

    override val root = flowpane {
        add(AutoRelayOptionView::class)
        add(AutoSelectAntSettings::class)
        // The pane content builder gets this view itself so it can reach the controller, settings
        // and messages.
        titledpane(messages["report_port_select_title"], collapsible = collapsible, op = ReportPortPaneContent(this@AutoModeSetting))
        add(UdpReportOptionSetting::class)
        add(ReportFieldSelectionView::class)
        stackpane {
            // The builder object is called with the stack pane as its argument and fills it
            // directly.
            AutoModeStackPane(this@AutoModeSetting)(this)
        }
        titledpane(messages["wg_parm_title"], collapsible = collapsible) {
            AutoModeSettingTitledPane(this@AutoModeSetting)(this)
        }
        add(TriggerReadParam::class)
    }
}

/**
 * The report-port Get: reads all report ports into the settings model.
 */
class ReportPortGetAction(private val autoModeSetting: AutoModeSetting) : () -> Unit {
    override fun invoke() {
        with(autoModeSetting) {
                            // runAsync keeps the reader call off the FX thread so the UI stays
                            // responsive while the ports are read.
                            runAsync {
                                maskPaneMsg(messages["msg_is_getting"])
                                readerController.getAllReportPort()
                                // Closes the mask shown above
                                maskPaneMsg(hide = true)
                                // The notification is a UI change and runs after the fetch, so it
                                // is put back on the FX thread.
                                runLater {
                                    simpleInfoNotification(messages["msg_get_report_port_complete"])
                                }
                            }
        }
    }
}
