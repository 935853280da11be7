/*
 * Holds one filter's settings as JavaFX properties, each paired with a delegated Kotlin accessor
 * that reads and writes that same property, so bindings and plain code share one value.
 */
package models

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.getValue
import tornadofx.setValue

class Filter {
	val enableProperty = SimpleBooleanProperty()
	var enable by enableProperty
	
	val addrProperty = SimpleIntegerProperty()
	var addr by addrProperty
	
	val lenProperty = SimpleIntegerProperty()
	var len by lenProperty
	
	val dataProperty = SimpleStringProperty()
	var data by dataProperty
}
