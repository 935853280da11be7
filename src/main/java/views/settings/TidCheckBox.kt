/*
 * Hides the TID box when it shows a fixed label, and binds the view's selectTID one way to the
 * box's selection, so the flag follows it.
 */
package views.settings

import javafx.scene.control.CheckBox
import tornadofx.removeWhen

class TidCheckBox(private val view: ReportFieldSelectionView) : (CheckBox) -> Unit {
    override fun invoke(checkbox: CheckBox) {
        checkbox.removeWhen(checkbox.textProperty().isEqualTo("保留"))
        view.selectTID.bind(checkbox.selectedProperty())
    }
}
