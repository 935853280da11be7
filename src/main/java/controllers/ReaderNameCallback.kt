/*
 * Forwards a reader-name result: a settings update is queued with runLater for the FX thread, then
 * the caller's callback runs at once with the message passed through errString.
 */
package controllers

import models.errString
import tornadofx.runLater

class ReaderNameCallback(
    private val callback: (Boolean, String?, String) -> Unit,
    private val controller: ReaderController
) : (Boolean, String?, String) -> Unit {


    override fun invoke(success: Boolean, name: String?, message: String) {
        // Because this is only queued, the caller's callback on the next line may run before
        // equipmentMode changes.
        runLater(ReaderNameSettingsUpdate(success, controller, name))
        callback(success, name, controller.errString(message))
    }

}
