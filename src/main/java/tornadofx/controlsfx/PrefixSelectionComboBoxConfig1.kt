/*
 * Singleton function object taking a PrefixSelectionComboBox of any item type and leaving it as it
 * was.
 */
package tornadofx.controlsfx

import org.controlsfx.control.PrefixSelectionComboBox

@Suppress("UnnecessaryLambda")
internal object PrefixSelectionComboBoxConfig1 : (PrefixSelectionComboBox<*>) -> Unit {
    override fun invoke(prefixSelectionComboBox: PrefixSelectionComboBox<*>) {
    }
}
