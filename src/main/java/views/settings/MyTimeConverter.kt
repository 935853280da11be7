/*
 * Converts between a Date and its text form with the shared timeFmt formatter for JavaFX bindings,
 * and prints every conversion to stdout.
 */
package views.settings

import java.util.Date

import javafx.util.StringConverter

import views.timeFmt

class MyTimeConverter : StringConverter<Date>() {
    override fun toString(o: Date?): String {
        println("toString: $o")
        return o?.run { timeFmt.format(this) } ?: ""
    }

    override fun fromString(string: String?): Date {
        println("fromString: $string")
        // Null, blank or unparsable text all yield the current time, so fromString never returns
        // null.
        return string?.takeIf {
            it.isNotBlank()
        }?.run {
            runCatching {
                timeFmt.parse(string)
            }.getOrDefault(Date())
        } ?: Date()
    }

}
