/*
 * Holds one integer as a JavaFX property, readable through a plain delegated field.
 */
package views

import javafx.beans.property.SimpleIntegerProperty
import tornadofx.getValue
import tornadofx.setValue

class Entity2 {
    val aProperty = SimpleIntegerProperty()
    var a by aProperty
}
