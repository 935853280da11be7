/*
 * Makes a validator for the start address text that hands checking to intValidator with a lower
 * bound of 0.
 */
package views.settings

import tornadofx.ValidationContext
import tornadofx.ValidationMessage
import util.intValidator

val StartAddressValidator = fun(view: ReportFieldSelectionView): (ValidationContext, String?) -> ValidationMessage? {
    return { validator, text -> view.intValidator(validator, text, min = 0) }
}
