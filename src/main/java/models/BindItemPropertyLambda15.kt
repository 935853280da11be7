package models

import javafx.beans.property.Property

import kotlin.reflect.KProperty1

import tornadofx.ItemViewModel

/**
 * Resolves the bound property on the model's current item, or null when there is no item.
 */
class BindItemPropertyLambda15(private val model: ItemViewModel<*>, private val property: KProperty1<Any, *>) : Function0<Property<*>?> {
    override fun invoke(): Property<*>? {
        // A null property value also yields null, while a non-Property value throws
        // ClassCastException.
        return model.item?.let { property.get(it) as Property<*>? }
    }
}
