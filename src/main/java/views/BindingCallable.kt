/*
 * Produces display text from an observable's current value, which is read again on each call.
 */
package views

import java.text.Format
import java.util.concurrent.Callable

import javafx.beans.value.ObservableValue
import javafx.util.StringConverter

class BindingCallable<in V>(converter: StringConverter<Any?>?, property: ObservableValue<*>, format: Format?) : Callable<String> {

    val converter: StringConverter<Any?>? = converter
    val property: ObservableValue<*> = property
    val format: Format? = format

    override fun call(): String? {
        // A converter takes precedence over a format. With neither, a null value yields null
        // rather than a text.
        return when {
            converter !== null -> converter.toString(property.value)
            format !== null -> format.format(property.value)
            else -> property.value?.toString()
        }
    }
}
