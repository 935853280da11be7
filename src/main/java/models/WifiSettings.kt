/*
 * Holds network settings as observable JavaFX properties, each backing a same-named var through
 * TornadoFX delegates, so assigning the var updates bound controls.
 */
package models

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.getValue
import tornadofx.setValue

class WifiSettings {
    /**
     * Starts null until a NetMode is assigned.
     */
    val modeProperty = SimpleObjectProperty<NetMode>()
    var mode by modeProperty

    /**
     * String properties built without a value start null, not empty.
     */
    val ipProperty = SimpleStringProperty()
    var ip by ipProperty

    val maskProperty = SimpleStringProperty()
    var mask by maskProperty

    val gwProperty = SimpleStringProperty()
    var gw by gwProperty

    /**
     * Starts at 0 until set.
     */
    val portProperty = SimpleIntegerProperty()
    var port by portProperty

    val nameProperty = SimpleStringProperty()
    var name by nameProperty

    val passwordProperty = SimpleStringProperty()
    var password by passwordProperty

    /**
     * Starts false until set.
     */
    val availableProperty = SimpleBooleanProperty()
    var available by availableProperty
}
