/*
 * Shows three radio buttons in one toggle group whose selected value drives an integer property,
 * and prints each new value to the console.
 */
package views

import javafx.beans.property.SimpleIntegerProperty
import javafx.scene.layout.VBox
import tornadofx.View
import tornadofx.hbox
import tornadofx.onChange
import tornadofx.radiobutton
import tornadofx.selectedValueProperty
import tornadofx.togglegroup
import tornadofx.vbox

class TestToggleGroup: View() {
    val value = SimpleIntegerProperty(1)

    init {
        value.onChange {
            println(it)
        }
    }

    override val root: VBox = vbox {
        hbox {
            togglegroup {
                // Once bound, value follows the selection; with no button selected the source is
                // null, which an IntegerProperty reads as 0.
                value.bind(selectedValueProperty<Int>())
                radiobutton("1", value = 1) { }
                radiobutton("2", value = 2) { }
                radiobutton("3", value = 3) { }
            }
        }
    }
}
