/*
 * Callback that takes a Component and does nothing with it.
 */
package views

import tornadofx.Component

object AboutFindCallback : (Component) -> Unit {
    override fun invoke(component: Component) {
    }
}
