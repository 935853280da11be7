/*
 * Makes a getter that reads the referenced Property from the model's current item at call time, or
 * gives null without one.
 */
package models

import javafx.beans.property.Property
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

internal fun propertyBinding(model: ItemViewModel<*>, reference: KProperty1<in Any, *>): () -> Property<*>? =
        { model.item?.let {reference.get(it) as Property<*> } }
