/*
 * Singleton function object accepting a PrefixSelectionComboBox of any item type; it returns
 * without altering the control.
 */
package tornadofx.controlsfx

import org.controlsfx.control.PrefixSelectionComboBox

@Suppress("UnnecessaryLambda")
internal object PrefixSelectionComboBoxConfig3 : (PrefixSelectionComboBox<*>) -> Unit {
    override fun invoke(prefixSelectionComboBox: PrefixSelectionComboBox<*>) {
    }
}
