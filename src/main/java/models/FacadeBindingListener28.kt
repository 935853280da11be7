/*
 * Pushes each change of an observed value into a facade property.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

class FacadeBindingListener28<T>(private val facade: Property<T>) : ChangeListener<T> {
    override fun changed(observable: ObservableValue<out T>, oldValue: T, newValue: T) {
        // Skipped while the facade is bound, because JavaFX refuses to set a bound property.
        if (!facade.isBound) facade.value = newValue
    }
}
