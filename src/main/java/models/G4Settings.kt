/*
 * Holds a network endpoint setting, namely transport mode, port, IP text and an availability flag,
 * as observable JavaFX properties with delegated plain accessors.
 */
package models

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.getValue
import tornadofx.setValue

class G4Settings {
	/**
	 * Mode and ip start null and port starts at 0 until assigned.
	 */
	val modeProperty = SimpleObjectProperty<NetMode>()
	var mode by modeProperty
	
	val portProperty = SimpleIntegerProperty()
	var port by portProperty
	
	val ipProperty = SimpleStringProperty()
	var ip by ipProperty
	
	val availableProperty = SimpleBooleanProperty()
	var available by availableProperty
}
