/*
 * Hides a checkbox and removes it from layout for as long as its text equals 保留.
 */
package views.settings

import javafx.scene.control.CheckBox
import tornadofx.removeWhen

object ReportFieldSelectionViewRootHbox4Checkbox3 : (CheckBox) -> Unit {
    override fun invoke(checkbox: CheckBox) {
        checkbox.removeWhen(checkbox.textProperty().isEqualTo("保留"))
    }
}
