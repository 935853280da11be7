/*
 * Wraps a result callback so that a successful report condition change is copied into the
 * controller's report condition model on the JavaFX thread. The result is always passed on,
 * whether or not the change succeeded.
 */
package controllers

import com.rfid.reader.IReader.ReportCondition

import tornadofx.runLater

internal class ReaderControllerSetReportConditionCallback(private val callback: (Boolean, Void?, String) -> Unit, private val controller: ReaderController, private val reportCondition: ReportCondition) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater {
            if (success) {
                // Both the condition type and its interval are set on the model but not committed
                // here.
                controller.settings.reportConditionSettingModel.reportCondition.value = reportCondition.type
                controller.settings.reportConditionSettingModel.reportInterval.value = reportCondition.Interval
            }
        }
        // Runs without waiting for the queued model update.
        callback(success, value, message)
    }
}
