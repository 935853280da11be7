/*
 * Builds a settings row that is hidden right away. The row holds checkboxes bound to the five
 * custom-define enable flags of the report field model, with placeholder checkboxes around them.
 */
package views.settings

import javafx.scene.layout.HBox
import tornadofx.checkbox
import tornadofx.format
import tornadofx.removeWhen
import tornadofx.runLater

class CustomDefineRow(private val view: ReportFieldSelectionView) : (HBox)->Unit {
    override fun invoke(hbox: HBox) {
        // the whole row stays hidden and takes no layout space
        runLater {
            hbox.isManaged = false
            hbox.isVisible = false
        }
        hbox.checkbox("保留") {
            // The text always equals the label just set, so removeWhen's condition is true at once
            // and the checkbox leaves the row.
            removeWhen(textProperty().isEqualTo("保留"))
        }
        hbox.checkbox("保留") {
            removeWhen(textProperty().isEqualTo("保留"))
        }

        // Flags are added from index 4 down to 0. isManaged false keeps each one out of layout
        // even if the row is shown.
        hbox.checkbox(view.messages.format("custom_define", 4), view.settings.reportFieldSettingModel.reportFiledUserDefine4Enable) {
            isManaged = false
        }
        hbox.checkbox(view.messages.format("custom_define", 3), view.settings.reportFieldSettingModel.reportFiledUserDefine3Enable) {
            isManaged = false
        }
        hbox.checkbox(view.messages.format("custom_define", 2), view.settings.reportFieldSettingModel.reportFiledUserDefine2Enable) {
            isManaged = false
        }
        hbox.checkbox(view.messages.format("custom_define", 1), view.settings.reportFieldSettingModel.reportFiledUserDefine1Enable) {
            isManaged = false
        }
        hbox.checkbox(view.messages.format("custom_define", 0), view.settings.reportFieldSettingModel.reportFiledUserDefine0Enable) {
            isManaged = false
        }
        hbox.checkbox("保留") {
            removeWhen(textProperty().isEqualTo("保留"))
        }
    }
}
