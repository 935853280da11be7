/*
 * Checks report condition input through autoModeSetting's intValidator. No upper bound is passed,
 * so only the floor of 0 is enforced.
 */
package views.settings

import tornadofx.ValidationContext
import tornadofx.ValidationMessage
import util.intValidator

class ReportConditionValidator(private val autoModeSetting: AutoModeSetting) : (ValidationContext, String?) -> ValidationMessage? {
    override fun invoke(validationContext: ValidationContext, value: String?): ValidationMessage? {
        return autoModeSetting.intValidator(validationContext, value, min = 0)
    }
}
