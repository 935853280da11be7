/*
 * Sets up the text field for the wgWidth setting: it is styled and capped at 100 pixels wide,
 * bound to settings.wgWidth through NumberStringConvert, and validated as an integer with a
 * minimum of 0.
 */
package views.settings

import javafx.scene.control.TextField
import tornadofx.addClass
import tornadofx.bind
import tornadofx.validator
import util.intValidator

class WgWidthField(private val setting: AutoModeSetting) : (TextField) -> Unit {
    override fun invoke(textField: TextField) {
        textField.apply {
            addClass("duration_field")
            maxWidth = 100.0
            bind(setting.settings.wgWidth, converter = NumberStringConvert())
            validator { setting.intValidator(this, it, min = 0) }
        }
    }
}
