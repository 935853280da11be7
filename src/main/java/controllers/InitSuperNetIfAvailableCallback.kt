/*
 * Reports how reading the reader's SuperNet interface parameters went during connection. When the
 * read succeeds, it first stores the returned address and port in the device, then reports
 * progress.
 */
package controllers

import tornadofx.FX
import tornadofx.get

internal class InitSuperNetIfAvailableCallback(
    private val readerController: ReaderController
) : Function3<Boolean, com.rfid.reader.IReader.SuperNetIFParam?, String, Unit> {
    override fun invoke(success: Boolean, param: com.rfid.reader.IReader.SuperNetIFParam?, message: String) {
        if(success) {
            // runAndWait blocks until the setter has run on the FX thread, so the device fields
            // are written before progress is reported.
            FX.runAndWait(InitSuperNetIfParamSetter(
                readerController,
                param
            ))
            readerController.updateConnectProgress(
                readerController.device, true, true,
                readerController.messages["msg_get_super_net_param_ok"]
            )
        } else {
            readerController.updateConnectProgress(
                readerController.device, true, true,
                readerController.messages["msg_get_super_net_param_fail"] + ":" + message)
        }
    }
}
