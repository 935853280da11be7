package models

import javafx.beans.property.Property
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

/**
  Takes the view model and the property to read. Returns that property of the model's
  current item, or null when no item is set.
*/
class SpecialPropertyFactory3(private val model: ItemViewModel<*>, private val property: KProperty1<Any, *>) : () -> Property<*>? {
    /**
     * The cast throws when the read value is not a Property; null passes through.
     */
    override fun invoke() = model.item?.let { property.get(it) as Property<*>? }
}
