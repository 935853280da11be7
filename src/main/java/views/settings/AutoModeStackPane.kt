/*
 * Builds the auto-report condition panel inside a given StackPane, using labels from
 * setting.messages. A titled pane holds one grid row with the report interval controls and the get
 * and set buttons. A 16-pixel help icon is layered over it in the top-right corner, and hovering
 * over the icon opens a popover with help text wrapped at 300 pixels.
 */
package views.settings

import javafx.geometry.Pos
import javafx.scene.layout.StackPane
import org.controlsfx.control.PopOver
import tornadofx.addClass
import tornadofx.button
import tornadofx.controlsfx.popover
import tornadofx.controlsfx.showPopover
import tornadofx.get
import tornadofx.gridpane
import tornadofx.hbox
import tornadofx.imageview
import tornadofx.row
import tornadofx.stackpaneConstraints
import tornadofx.text
import tornadofx.titledpane

class AutoModeStackPane(private val setting: AutoModeSetting) : (StackPane) -> Unit {
    override fun invoke(stackpane: StackPane) {
        // Top-left is the default position for every child, so the titled pane fills from that
        // corner. The icon overrides this through its own constraints.
        stackpane.alignment=Pos.TOP_LEFT
        stackpane.titledpane(setting.messages["auto_report_condition_title"], collapsible = setting.collapsible) {
            gridpane {
                row {
                    hbox(op = ReportIntervalRow(setting))
                    hbox() {
                        addClass("single-line-box")
                        button(setting.messages["get"], op = GetReportConditionButton(setting))
                        button(setting.messages["set"], op = SetReportConditionButton(setting))
                    }
                }
            }
        }
        stackpane.imageview("/icon/help.png") {
            addClass("help-icon")
            fitWidth = 16.0
            fitHeight = 16.0
            // Entering the icon opens the popover declared in the next block.
            setOnMouseEntered { showPopover() }
            popover(arrowLocation = PopOver.ArrowLocation.TOP_LEFT) {
                text(setting.messages["report_condition_help"]) {
                    wrappingWidth = 300.0
                }
            }
            // These constraints apply only to this child. They pin the icon to the top right with
            // a 4-pixel inset, so it overlaps the titled pane's header corner instead of stacking
            // at top left.
            stackpaneConstraints {
                alignment = Pos.TOP_RIGHT
                marginRight = 4.0
                marginTop = 4.0
            }
        }
    }
}
