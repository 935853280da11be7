/*
 * A bindable data holder in which each JavaFX property has a plain var delegate, so reads and
 * writes go through the property and reach its listeners.
 */
package views

import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.getValue
import tornadofx.setValue

class Entity1 {
    val xProperty = SimpleIntegerProperty(0)
    var x by xProperty

    val yProperty = SimpleIntegerProperty(0)
    var y by yProperty

    /**
     * With no initial value given, z starts at the property default of 0.
     */
    val zProperty = SimpleIntegerProperty()
    var z by zProperty

    val aProperty = SimpleObjectProperty<Entity2>(Entity2())
    var a by aProperty
}
