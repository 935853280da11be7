package models

import javafx.beans.property.Property
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

private class ItemPropertyProvider9<out T>(val model: ItemViewModel<*>, val property: KProperty1<Any, *>) : () -> Property<*>? {
        /**
         * Yields null while the model has no item; a non-Property value throws.
         */
        override fun invoke() = model.item?.let { property.get(it) as Property<*>? }
    }
