/*
 * Gets a JavaFX property from the item the TornadoFX view model holds at the moment of each call.
 */
package models

import javafx.beans.property.Property
import kotlin.reflect.KProperty1
import tornadofx.ItemViewModel

@Suppress("UNCHECKED_CAST")
class AccessOptionModelSpecialBindProperty23(
    private val model: ItemViewModel<*>,
    private val property: KProperty1<Any, Property<*>?>
): Function0<Property<*>?> {
    override fun invoke(): Property<*>? {
        // The result is null when the model has no item, so callers must handle that case.
        return this.model.item?.let { property.get(it) }
    }
}
