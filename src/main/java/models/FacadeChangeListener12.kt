/*
 * Forwards every change of the observed value to the facade property; while the facade is bound
 * the change is ignored, because JavaFX refuses writes to bound properties.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

class FacadeChangeListener12<T>(private val facade: Property<Any?>) : ChangeListener<Any?> {
    override fun changed(observable: ObservableValue<out Any?>?, oldValue: Any?, newValue: Any?) {
        facade.apply { if (!isBound) value = newValue }
    }
}
