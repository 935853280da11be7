/*
 * Copies each new value from the observed source into the facade property.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

class SpecialFacadeListener14<T>(private val facade: Property<*>?) : ChangeListener<Any> {
    override fun changed(observable: ObservableValue<out Any>?, oldValue: Any?, nv: Any?) {
        val facadeProperty = facade as Property<Any>
        // Bound facades are skipped because JavaFX throws when a bound property is set.
        if (!facadeProperty.isBound) facadeProperty.value = nv
    }
}
