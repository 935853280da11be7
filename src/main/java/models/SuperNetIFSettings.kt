/*
 * Holds observable interface settings, with each JavaFX property backing a plain Kotlin var
 * through TornadoFX delegates, so bindings and direct assignments share one value.
 */
package models

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty

import tornadofx.getValue
import tornadofx.setValue

class SuperNetIFSettings {
    /**
     * Mode and the string fields start as null until assigned, and port starts at 0.
     */
    val modeProperty = SimpleObjectProperty<NetMode>()
    var mode by modeProperty
    val ipProperty = SimpleStringProperty()
    var ip by ipProperty
    val maskProperty = SimpleStringProperty()
    var mask by maskProperty
    val gwProperty = SimpleStringProperty()
    var gw by gwProperty
    val portProperty = SimpleIntegerProperty()
    var port by portProperty
    val availableProperty = SimpleBooleanProperty(false)
    var available by availableProperty
}
