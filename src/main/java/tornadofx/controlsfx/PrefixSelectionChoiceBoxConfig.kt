/*
 * Singleton function object taking a PrefixSelectionChoiceBox of any item type; its empty body
 * leaves it unchanged.
 */
package tornadofx.controlsfx

import org.controlsfx.control.PrefixSelectionChoiceBox

@Suppress("UnnecessaryLambda")
internal object PrefixSelectionChoiceBoxConfig : (PrefixSelectionChoiceBox<*>) -> Unit {
    override fun invoke(prefixSelectionChoiceBox: PrefixSelectionChoiceBox<*>) {
    }
}
