/*
 * Observable trigger settings: a count backed by a JavaFX property, and an observable list of
 * Conditions, each with a sequence number, an electrical level and a timeout.
 */
package models

import com.rfid.reader.IReader.ElectricalLevel
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.getValue
import tornadofx.observableListOf
import tornadofx.setValue

class TriggerCondition {
    val countProperty = SimpleIntegerProperty(0)
    /**
     * Reads and writes go through countProperty, so assignments notify bound listeners.
     */
    var count by countProperty

    val statusProperty = observableListOf<Condition>()

    class Condition{
        var seq = SimpleIntegerProperty(0)
        val electricalLevel = SimpleObjectProperty<ElectricalLevel>()
        val timeout = SimpleIntegerProperty(0)
    }
}
