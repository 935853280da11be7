package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

// Copies each new value into the facade unless the facade is bound.
internal class PropertyBindListener<T>(private val facade: Property<Any?>): ChangeListener<Any?> {
    override fun changed(observable: ObservableValue<out Any?>?, oldValue: Any?, newValue: Any?) {
        // Direct sets on a bound JavaFX property throw, hence the isBound guard.
        if (!facade.isBound) {
            facade.value = newValue
        }
    }
}
