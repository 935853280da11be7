/*
 * Change listener that copies every new value of the watched source into the facade property,
 * ignoring the old value.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

class FacadeListener60<T>(private val facade: Property<*>) : ChangeListener<Any?> {
    override fun changed(observable: ObservableValue<out Any?>?, oldValue: Any?, newValue: Any?) {
        val facadeProperty = facade as Property<Any?>
        // Writing to a bound JavaFX property throws, so the copy only happens while the facade is
        // unbound.
        if (!facadeProperty.isBound) facadeProperty.value = newValue
    }
}
