/*
 * Applied on the FX thread; on success stores outputFormat, even null, into
 * reportFieldSettingModel and commits it.
 */
package controllers

import com.rfid.reader.IReader

class ReportFieldsUpdate(
    private val success: Boolean,
    private val controller: ReaderController,
    private val outputFormat: IReader.OutputFormatOption?
) : () -> Unit {


    override fun invoke() {
        // On failure the model keeps its previous format.
        if (success) {
            controller.settings.reportFieldSettingModel.outputFormat.value = outputFormat
            controller.settings.reportFieldSettingModel.commit()
        }
    }
}
