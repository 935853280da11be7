package views.settings

import tornadofx.ValidationContext
import tornadofx.ValidationMessage

import util.intValidator

class IntFieldValidator(private val view: ReportFieldSelectionView) :
    ((ValidationContext, String?) -> ValidationMessage?) {
    /**
     * Runs the same check as the TID length field: intValidator with only min set, to 0.
     */
    override fun invoke(context: ValidationContext, value: String?): ValidationMessage? {
        return view.intValidator(context, value, min = 0)
    }

}
