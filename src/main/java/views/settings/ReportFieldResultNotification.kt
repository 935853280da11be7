/*
 * A callable that, when invoked, shows an OK notification with a fixed message if success is true,
 * or otherwise a failure notification whose message is formatted with the field name.
 */
package views.settings

import tornadofx.format
import tornadofx.get

import util.simpleFailNotification
import util.simpleOkNotification

class ReportFieldResultNotification(
    private val success: Boolean,
    private val view: ReportFieldSelectionView,
    private val fieldName: String
) : (() -> Unit) {

    override fun invoke() {
        if (success) {
            view.simpleOkNotification(view.messages["msg_get_report_field_ok"])
        } else {
            view.simpleFailNotification(view.messages.format("msg_get_report_field_fail", fieldName))
        }
    }
}
