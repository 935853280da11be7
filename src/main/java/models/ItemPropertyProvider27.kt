/*
 * Looks up one chosen property of the model's current AccessOption on demand.
 */
package models

import javafx.beans.property.Property
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

class ItemPropertyProvider27(private val model: ItemViewModel<AccessOption>, private val property: KProperty1<AccessOption, Property<*>>) : () -> Property<*>? {
    /**
     * The item is read on every call, so the result follows item changes; it is null when no item
     * is set.
     */
    override fun invoke() = model.item?.run(property::get)
}
