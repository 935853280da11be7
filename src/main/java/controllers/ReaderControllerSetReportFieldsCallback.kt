/*
 * Wraps a result callback so that, once the reader accepts an output format option, the JavaFX
 * thread stores it in the report field model and commits it.
 */
package controllers

import com.rfid.reader.IReader.OutputFormatOption

import tornadofx.runLater

internal class ReaderControllerSetReportFieldsCallback(val callback: (Boolean, Void?, String) -> Unit, private val controller: ReaderController, private val option: OutputFormatOption) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater {
            if (success) {
                controller.settings.reportFieldSettingModel.outputFormat.value = option
                // A commit with no arguments commits every pending property of the model, not only
                // the output format.
                controller.settings.reportFieldSettingModel.commit()
            }
        }
        // Forwarded at once, possibly before the queued commit runs.
        callback(success, value, message)
    }
}
