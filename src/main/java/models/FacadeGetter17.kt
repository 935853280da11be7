/*
 * Returns the Property that propertyRef reads from the model's current item, or null while the
 * item is null.
 */
package models

import javafx.beans.property.Property
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

class FacadeGetter17(private val model: ItemViewModel<*>, private val propertyRef: KProperty1<*, *>) : () -> Property<*>? {
    override fun invoke(): Property<*>? {
        return model.item?.let { it ->
            @Suppress("UNCHECKED_CAST")
            (propertyRef as KProperty1<Any, *>)
            @Suppress("UNCHECKED_CAST")
            return@let propertyRef.get(it) as Property<*>?
        }
    }
}
