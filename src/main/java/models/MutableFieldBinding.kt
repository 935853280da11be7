/*
 * Makes a getter that, at each call, wraps the current item's referenced list field with
 * observable, giving null while the model has no item.
 */
package models

import javafx.beans.property.ObjectProperty
import javafx.collections.ObservableList
import kotlin.reflect.KMutableProperty1
import tornadofx.ItemViewModel
import tornadofx.observable

internal fun mutableFieldBinding(model: ItemViewModel<*>, reference: KMutableProperty1<Any, ObservableList<Int>>):
        () -> ObjectProperty<ObservableList<Int>>? = { model.item?.observable(reference) }
