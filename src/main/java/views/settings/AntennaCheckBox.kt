/*
 * Applied to the antenna checkbox, this removes it from layout whenever its text equals a fixed
 * label.
 */
package views.settings

import javafx.scene.control.CheckBox
import tornadofx.removeWhen

object AntennaCheckBox : (CheckBox) -> Unit {
    override fun invoke(checkbox: CheckBox) {
        checkbox.removeWhen(checkbox.textProperty().isEqualTo("保留"))
    }
}
