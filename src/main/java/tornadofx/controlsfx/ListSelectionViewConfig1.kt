/*
 * Singleton function object taking a ListSelectionView of any item type and leaving it unchanged.
 */
package tornadofx.controlsfx

import org.controlsfx.control.ListSelectionView

@Suppress("UnnecessaryLambda")
internal object ListSelectionViewConfig1 : (ListSelectionView<*>) -> Unit {
    override fun invoke(listSelectionView: ListSelectionView<*>) {
    }
}
