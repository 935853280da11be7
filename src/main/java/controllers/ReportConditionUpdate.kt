/*
 * Runs on the FX thread and copies the condition's type and Interval into
 * reportConditionSettingModel only when the read succeeded and returned a condition.
 */
package controllers

import com.rfid.reader.IReader

class ReportConditionUpdate(
    private val success: Boolean,
    private val reportCondition: IReader.ReportCondition?,
    private val controller: ReaderController
) : () -> Unit {


    override fun invoke() {
        if (success && reportCondition != null) {
            // Both fields come from the same condition object, so the model's type and interval
            // always match one reading.
            controller.settings.reportConditionSettingModel.reportCondition.value =
                reportCondition.type
            controller.settings.reportConditionSettingModel.reportInterval.value =
                reportCondition.Interval
        }
    }
}
