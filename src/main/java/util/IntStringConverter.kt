/*
 * Converts numbers to and from text, truncating to Int on output; null or unparseable text becomes
 * 0.
 */
package util

import javafx.util.StringConverter

class IntStringConverter : StringConverter<Number>() {
    override fun toString(o: Number?): String = o?.toInt()?.toString() ?: ""
    override fun fromString(string: String?): Number = string?.let {
        try {
            string.toInt()
        } catch (_: Throwable) {
            0
        }
    } ?: 0
}
