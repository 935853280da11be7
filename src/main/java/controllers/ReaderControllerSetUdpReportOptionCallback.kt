/*
 * On success, queues a commit of the controller's UDP report option model on the JavaFX thread,
 * then forwards the result to the wrapped callback.
 */
package controllers

import tornadofx.runLater

internal class ReaderControllerSetUdpReportOptionCallback(val callback: (Boolean, Void?, String) -> Unit, val controller: ReaderController) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        // Success is checked before queuing, so a failed call queues nothing and leaves the
        // model's edits uncommitted.
        if (success) {
            runLater {
                controller.udpReportOptionModel.commit()
            }
        }
        callback(success, value, message)
    }
}
