/*
 * Shows a text field and a label that mirrors its text with 111 appended.
 */
package views

import javafx.beans.property.SimpleStringProperty
import tornadofx.View
import tornadofx.label
import tornadofx.stringBinding
import tornadofx.textfield
import tornadofx.vbox

class TestTextBind : View() {
    val b = SimpleStringProperty("")
    /**
     * Recomputed whenever b changes, so typing ab shows ab111.
     */
    val s = stringBinding(b){
        b.value + "111"
    }
    override val root = vbox {
        textfield(b)
        label {
            textProperty().bind(s)
        }
    }
}
