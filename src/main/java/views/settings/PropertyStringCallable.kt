package views.settings

import java.text.Format
import java.util.concurrent.Callable
import javafx.beans.value.ObservableValue
import javafx.util.StringConverter

/**
 * A [Callable] that turns the current value of [property] into a string, used for a read-only string binding.
 *
 * @param converter the [StringConverter] to be used for converting the property value object to a string, may be null,
 * in which case [format] or the value's own `toString()` is used.
 */
class PropertyStringCallable<V>(private val converter: StringConverter<Any>?, private val property: ObservableValue<*>, private val format: Format?) : Callable<String> {
    /**
     * The converter takes precedence over format. With neither set, a null property value gives
     * null rather than a string.
     */
    override fun call(): String? {
        when {
            converter !=null -> return converter.toString(property.value)
            format !=null -> return format.format(property.value)
            else-> return property.value?.toString()
        }
    }
}
