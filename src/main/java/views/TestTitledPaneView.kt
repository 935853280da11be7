/*
 * Stacks three titled panes vertically, and the second and third panes use the first pane's width
 * as their minimum width.
 */
package views

import tornadofx.View
import tornadofx.button
import tornadofx.insets
import tornadofx.titledpane
import tornadofx.vbox

class TestTitledPaneView : View() {
    override val root = vbox {
        spacing = 4.0
        padding = insets(4.0)
        val firstPane = titledpane("1111") {
            button("11111111111111111111111111111111111111111111111")
        }
        titledpane("1111") {
            button("1111")
            // The first pane's long button sets its width, so this binding makes the shorter pane
            // at least as wide.
            minWidthProperty().bind(firstPane.widthProperty())
        }
        titledpane("1111") {
            button("22222222")
            minWidthProperty().bind(firstPane.widthProperty())
        }
    }
}
