/*
 * Builds a Callable that yields display text for a property's value, reading the value again on
 * every call.
 */
package views.settings

import java.text.Format
import java.util.concurrent.Callable

import javafx.beans.value.ObservableValue
import javafx.util.StringConverter

val ReservedFieldBindingCallable =
        fun(converter: StringConverter<Any?>?, property: ObservableValue<in Any>, format: Format?): Callable<String?> {
            return Callable {
                // A converter wins over a format. With neither, a null value gives null text.
                when {
                    converter != null -> converter.toString(property.value)
                    format != null -> format.format(property.value)
                    else -> property.value?.toString()
                }
            }
        }
