package views

import javafx.scene.input.MouseEvent
import tornadofx.View
import tornadofx.hbox
import tornadofx.togglebutton

class TestToggleButton : View() {
    override val root = hbox {
        prefWidth = 100.0
        prefHeight = 100.0
        togglebutton("hello world") {
            // a selected button cannot be unselected by clicking it again
            addEventFilter(MouseEvent.MOUSE_PRESSED) {
                // A filter runs before the button's own handling, so consuming the press stops the
                // toggle while unselected buttons still select.
                if (isSelected)
                    it.consume()
            }
        }
    }
}
