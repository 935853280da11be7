/*
 * Renders an observable's current value as text on each call, re-reading the property every time
 * so the result follows later changes.
 */
package views.settings

import java.text.Format
import java.util.concurrent.Callable

import javafx.beans.value.ObservableValue
import javafx.util.StringConverter

class TidLengthStringCallable<V>(
    private val converter: StringConverter<V>?,
    private val property: ObservableValue<V>,
    private val format: Format?
) : Callable<String?> {
    override fun call(): String? {
        // If both converter and format are given, only the converter is used; a null value without
        // either gives null.
        return when {
            null != converter -> converter.toString(property.value)
            null != format -> format.format(property.value)
            else -> property.value?.toString()
        }
    }
}
