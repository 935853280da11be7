/*
 * Reads the given Kotlin property from the model's current item and returns it as a JavaFX
 * Property.
 */
package models

import javafx.beans.property.Property
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

private class DeviceItemProperty27(private val model: ItemViewModel<*>, private val property: KProperty1<Any, *>) : () -> Property<*>? {
    override fun invoke(): Property<*>? {
        // With no item set, null is returned before the reflective get.
        val item = model.item ?: return null
        // The nullable cast passes null through but throws for a non-Property value.
        return property.get(item) as Property<*>?
    }
}
