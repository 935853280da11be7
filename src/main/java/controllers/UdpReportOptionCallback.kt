/*
 * Wraps a caller's UDP report option callback. On success the option is applied to the model on
 * the JavaFX thread, while the caller's callback always runs immediately.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class UdpReportOptionCallback(
    private val callback: (
        result: Boolean,
        udpReportOption: IReader.UdpReportOption?,
        message: String
    ) -> Unit, private val controller: ReaderController
): (
    Boolean,
    IReader.UdpReportOption?,
    String
) -> Unit {
    override fun invoke(
        result: Boolean,
        udpReportOption: IReader.UdpReportOption?,
        message: String
    ) {
        // A failed result skips the applier, so the model keeps its previous values.
        if (result){
            runLater(UdpReportOptionApplier(controller, udpReportOption))
        }

        callback(result, udpReportOption, message)
    }
}
