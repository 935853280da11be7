package views.settings

import javafx.util.StringConverter

class NumberStringConvert : StringConverter<Number>() {
    override fun toString(obj: Number?): String {
        // Shown as an unsigned byte: 200 stays 200, 300 wraps to 44.
        return obj?.toByte()?.toUByte()?.toInt()?.toString() ?: ""
    }

    override fun fromString(string: String?): Number {
        // Stored as a signed byte, so "200" becomes -56; null, empty or non-numeric text gives 0.
        return string?.toIntOrNull()?.toByte() ?: 0
    }
}
