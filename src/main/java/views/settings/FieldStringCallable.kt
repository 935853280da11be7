/*
 * Produces display text from an observable's current value on every call, reading the property
 * afresh each time rather than keeping an earlier result.
 */
package views.settings

import java.text.Format
import java.util.concurrent.Callable

import javafx.beans.value.ObservableValue
import javafx.util.StringConverter

class FieldStringCallable<V>(
    private val converter: StringConverter<V>?,
    private val property: ObservableValue<V>,
    private val format: Format?
) : Callable<String?> {
    override fun call(): String? {
        // The converter takes priority over the format; with neither, a null value yields null
        // text instead of a string.
        return when {
            null != converter -> converter.toString(property.value)
            null != format -> format.format(property.value)
            else -> property.value?.toString()
        }
    }
}
