/*
 * Extension properties that route a TextInputControl's length and number limits and its hex,
 * number and IP switches to one CombinedFormatter. The formatter is created on demand and
 * installed as the control's textFormatter. Every getter and setter goes through formats, so first
 * touching any of them installs the formatter.
 */
package tornadofx.controlsfx

import javafx.scene.control.TextFormatter
import javafx.scene.control.TextInputControl
import tornadofx.controls.textfield.CombinedFormatter

/**
 * A formatter that has various combinators.
 * It can filter text change by number,hex,length,ip-address.
 * It is created on first access and stored in the control's properties.
 */
val TextInputControl.formats: CombinedFormatter
    get() {
        // The formatter is cached under this key in the control's properties map, so later calls
        // reuse the same instance.
        val f = properties["combine-format"]
        if (f == null) {
            val cf = CombinedFormatter()
            properties.put("combine-format", cf)
            // Replaces whatever textFormatter the control already had.
            textFormatter = TextFormatter<String>(cf)
            return cf
        } else {
            // A value under this key that is not a CombinedFormatter makes this cast throw
            // ClassCastException.
            return f as CombinedFormatter
        }
    }


var TextInputControl.maxLength: Int
    get() {
        return formats.maxLength
    }
    set(value) {
        formats.maxLength = value
    }

var TextInputControl.maxNumber: Int
    get() {
        return formats.maxNumber
    }
    set(value) {
        formats.maxNumber = value
    }

var TextInputControl.hexEnable:Boolean
    get() {
        return formats.isHexEnable
    }
    set(value) {
        formats.isHexEnable = value
    }

var TextInputControl.numberEnable:Boolean
    get() {
        return formats.isNumEnable
    }
    set(value) {
        formats.isNumEnable = value
    }

var TextInputControl.ipEnable:Boolean
    get() {
        return formats.isIP
    }
    set(value) {
        formats.isIP = value
    }

fun TextInputControl.isValid():Boolean {
    // Checks the control's current text; if no formatter exists yet, this call installs one first.
    return formats.isValid(text)
}
