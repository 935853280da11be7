/*
 * Function object that fetches the given property from whatever item the model holds at call time,
 * giving null if there is none.
 */
package models

import javafx.beans.property.Property
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

class ItemPropertyGetter63(private val model: ItemViewModel<*>,
                           private val property: KProperty1<Any, Property<*>?>) : () -> Property<*>? {
    override fun invoke(): Property<*>? = model.item?.let { property.get(it) }
}
