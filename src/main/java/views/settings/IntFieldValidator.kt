package views.settings

import tornadofx.ValidationContext
import tornadofx.ValidationMessage

import util.intValidator

class IntFieldValidator(private val view: ReportFieldSelectionView) :
    ((ValidationContext, String?) -> ValidationMessage?) {
    /**
     * Runs the same check as the TID length field: intValidator with only min set, to 0.
     */
    override fun invoke(p1: ValidationContext, p2: String?): ValidationMessage? {
        return view.intValidator(p1, p2, min = 0)
    }

}
