/*
 * Forwards a report-condition result: the settings update is queued on the FX thread, while the
 * caller's callback runs immediately, so it may run before the update is applied.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class ReportConditionCallback(
    private val callback: (Boolean, IReader.ReportCondition?, String) -> Unit,
    private val controller: ReaderController
) : (Boolean, IReader.ReportCondition?, String) -> Unit {


    override fun invoke(success: Boolean, reportCondition: IReader.ReportCondition?, message: String) {
        runLater(ReportConditionUpdate(success, reportCondition, controller))
        callback(success, reportCondition, message)
    }
}
