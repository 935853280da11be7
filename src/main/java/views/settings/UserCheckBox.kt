/*
 * Hides the USER box when it shows a fixed label, and binds the view's selectUSER one way to the
 * box's selection, so the flag tracks it.
 */
package views.settings

import javafx.scene.control.CheckBox
import tornadofx.removeWhen

class UserCheckBox(private val view: ReportFieldSelectionView) : (CheckBox) -> Unit {
    override fun invoke(checkbox: CheckBox) {
        checkbox.removeWhen(checkbox.textProperty().isEqualTo("保留"))
        view.selectUSER.bind(checkbox.selectedProperty())

    }
}
