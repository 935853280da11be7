/*
 * Singleton function object that accepts any BreadCrumbBar and leaves it unchanged.
 */
package tornadofx.controlsfx

import org.controlsfx.control.BreadCrumbBar

internal object BreadCrumbBarConfig : (BreadCrumbBar<*>) -> Unit {
    override fun invoke(breadCrumbBar: BreadCrumbBar<*>) {
    }
}
