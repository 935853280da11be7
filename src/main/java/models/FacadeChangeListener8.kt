/*
 * Forwards each new observed value to a facade property.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

private class FacadeChangeListener8<T>(val facade: Property<Any?>) : ChangeListener<Any?> {
        override fun changed(observable: ObservableValue<out Any?>, oldValue: Any?, nv: Any?) {
            // This skips bound facades, since setting a bound JavaFX property throws.
            if (!facade.isBound) facade.value = nv
        }
    }
