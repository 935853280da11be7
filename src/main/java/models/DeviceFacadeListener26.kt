/*
 * Copies each new value from an observed value into the given property, unless that property is
 * bound.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

private class DeviceFacadeListener26<T>(private val facade: Property<T>): ChangeListener<T> {
    override fun changed(observable: ObservableValue<out T>, oldValue: T, nv: T) {
        // A bound JavaFX property throws when set directly, so bound targets are left to their
        // binding.
        if (!facade.isBound) facade.value = nv
    }
}
