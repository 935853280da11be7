/*
 * Exposes a Data item's name and age as JavaFX properties bound through a TornadoFX item view
 * model.
 */
package models

import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.ItemViewModel

class TestViewModel : ItemViewModel<Data>() {
    val name: SimpleStringProperty = bind(Data::nameProperty)
    val age: SimpleIntegerProperty = bind(Data::ageProperty)
    var data: Data? = null
}
