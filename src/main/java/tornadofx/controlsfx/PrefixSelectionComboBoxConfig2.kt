/*
 * Singleton PrefixSelectionComboBox callback, for any item type, whose empty body makes no changes
 * to it.
 */
package tornadofx.controlsfx

import org.controlsfx.control.PrefixSelectionComboBox

@Suppress("UnnecessaryLambda")
internal object PrefixSelectionComboBoxConfig2 : (PrefixSelectionComboBox<*>) -> Unit {
    override fun invoke(prefixSelectionComboBox: PrefixSelectionComboBox<*>) {
    }
}
