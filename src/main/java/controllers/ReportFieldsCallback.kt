/*
 * Forwards a report-fields result: the output format update is queued for the FX thread, and the
 * caller's callback then runs right away, possibly before that update.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class ReportFieldsCallback(
    private val callback: (Boolean, IReader.OutputFormatOption?, String) -> Unit,
    private val controller: ReaderController
) : (Boolean, IReader.OutputFormatOption?, String) -> Unit {


    override fun invoke(success: Boolean, outputFormat: IReader.OutputFormatOption?, message: String) {
        runLater(ReportFieldsUpdate(success, controller, outputFormat))
        callback(success, outputFormat, message)
    }
}
