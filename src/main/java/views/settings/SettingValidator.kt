/*
 * Wraps the setting's intValidator as a TornadoFX validator function that checks text input as an
 * integer with a minimum of 0.
 */
package views.settings

import tornadofx.ValidationContext
import tornadofx.ValidationMessage
import util.intValidator

class SettingValidator(private val setting: AutoModeSetting) : (ValidationContext, String?) -> ValidationMessage? {
    override fun invoke(context: ValidationContext, value: String?): ValidationMessage? =
        setting.intValidator(context, value, min = 0)
}
