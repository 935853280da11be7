/*
 * Shows a tab's label and window title, both taken from the MyScope value it was opened in.
 */
package views

import tornadofx.View
import tornadofx.label
import tornadofx.vbox

class TabContent : View() {
    override val root = vbox {
        val tabScope: MyScope = scope as MyScope
        label(tabScope.value) {
        }
        label {
        }

    }

    override fun onDock() {
        super.onDock()
        // The cast throws if this view is docked in a scope that is not MyScope.
        val tabScope: MyScope = scope as MyScope
        titleProperty.value = tabScope.value

    }

}
