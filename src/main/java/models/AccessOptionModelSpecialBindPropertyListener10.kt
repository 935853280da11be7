/*
 * Copies each new value of an observed JavaFX value into the facade property, but only while the
 * facade is unbound.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

@Suppress("UNCHECKED_CAST")
class AccessOptionModelSpecialBindPropertyListener10<T> (
    private val facade: Property<Any?>
): ChangeListener<Any?> {
    override fun changed(observable: ObservableValue<out Any?>?, oldValue: Any?, newValue: Any?) {
        // Setting a bound JavaFX property throws, so a bound facade keeps the value from its
        // binding.
        if (!facade.isBound) {
            facade.value = newValue
        }
    }
}
