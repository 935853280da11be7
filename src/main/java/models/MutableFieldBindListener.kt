package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

// Copies each new value into the facade unless the facade is bound.
internal class MutableFieldBindListener<T>(private val facade: Property<Any?>): ChangeListener<Any?> {
    override fun changed(observable: ObservableValue<out Any?>?, oldValue: Any?, newValue: Any?) {
        // Setting a bound JavaFX property throws, so a bound facade keeps following its own
        // source.
        if (!facade.isBound) {
            facade.value = newValue
        }
    }
}
