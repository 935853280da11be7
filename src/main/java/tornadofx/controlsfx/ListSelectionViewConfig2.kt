/*
 * Singleton ListSelectionView callback, for any item type, whose empty body makes no changes.
 */
package tornadofx.controlsfx

import org.controlsfx.control.ListSelectionView

@Suppress("UnnecessaryLambda")
internal object ListSelectionViewConfig2 : (ListSelectionView<*>) -> Unit {
    override fun invoke(listSelectionView: ListSelectionView<*>) {
    }
}
