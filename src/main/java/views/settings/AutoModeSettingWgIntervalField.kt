/*
 * Sets up the interval text field with a style class, a maximum width of 100, a binding to
 * settings.wgInterval and a SettingValidator check.
 */
package views.settings

import javafx.scene.control.TextField
import tornadofx.addClass
import tornadofx.bind
import tornadofx.validator

class AutoModeSettingWgIntervalField(private val autoModeSetting: AutoModeSetting) :
    (TextField) -> Unit {
    override fun invoke(textField: TextField) {
        with(textField) {
            addClass("duration_field")
            maxWidth = 100.0
        }
        // NumberStringConvert converts between the text and the numeric wgInterval value, which
        // the set task later reads.
        textField.bind(
            autoModeSetting.settings.wgInterval,
            converter = NumberStringConvert()
        )
        textField.validator(validator = SettingValidator(autoModeSetting))
    }
}
