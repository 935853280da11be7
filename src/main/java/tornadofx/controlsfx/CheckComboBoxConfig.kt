/*
 * Singleton function object taking a CheckComboBox of any item type; its body changes nothing.
 */
package tornadofx.controlsfx

import org.controlsfx.control.CheckComboBox

internal object CheckComboBoxConfig : (CheckComboBox<*>) -> Unit {
    override fun invoke(checkComboBox: CheckComboBox<*>) {
    }
}
