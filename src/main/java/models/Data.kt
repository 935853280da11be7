/*
 * Holds an age and a name as JavaFX observable properties; the plain Kotlin accessors delegate to
 * those properties, so reads and writes share one value.
 */
package models

import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.getValue
import tornadofx.setValue

class Data{

    val ageProperty = SimpleIntegerProperty()
    var age by ageProperty

    val nameProperty = SimpleStringProperty()
    var name by nameProperty

    override fun toString(): String {
        return "Data(ageProperty=${ageProperty.value}, nameProperty=${nameProperty.value})"
    }

}
