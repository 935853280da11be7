/*
 * Produces a text form of an observable's current value each time call() runs, picking the first
 * available of a converter, a Format or plain toString.
 */
package views.settings

import java.text.Format
import java.util.concurrent.Callable
import javafx.beans.value.ObservableValue
import javafx.util.StringConverter

class StringValueCallable<V>(private val converter: StringConverter<V>?, private val property: ObservableValue<V>, private val format: Format?) : Callable<String?> {

    override fun call(): String? {
        // The converter wins over the format, so a format is ignored whenever both are given. With
        // neither, a null value gives null rather than the text "null".
        return if (converter != null)
            converter.toString(property.value)
        else
            if (format != null)
                format.format(property.value)
            else
                property.value?.toString()
    }

}
