package views

import tornadofx.View
import tornadofx.label
import tornadofx.vbox

class TabContent : View() {
    override val root = vbox {
        // The cast throws unless this view was created within a MyScope.
        val s: MyScope = scope as MyScope
        label(s.value) {
        }
        label {
        }

    }

    override fun onDock() {
        super.onDock()
        val s: MyScope = scope as MyScope
        titleProperty.value = s.value

    }

}
