/*
 * Holds a name in an observable string property for binding.
 */
package views

import javafx.beans.property.SimpleStringProperty

class ShapeItem(name: String) {
    val nameProperty = SimpleStringProperty(name)
}
