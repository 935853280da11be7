/*
 * Mirrors each change of the observed value into facade, skipping it while facade is bound, as
 * setting a bound property throws.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

class FacadeListener12<T>(private val facade: Property<*>?) : ChangeListener<Any?> {
    override fun changed(observable: ObservableValue<out Any?>, oldValue: Any?, newValue: Any?) {
        // A null facade fails this cast.
        @Suppress("UNCHECKED_CAST")
        val facadeProperty = facade as Property<Any?>
        if (!facadeProperty.isBound) facadeProperty.value = newValue
    }
}
