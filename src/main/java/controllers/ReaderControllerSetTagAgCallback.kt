/*
 * Wraps a result callback so that a successful tag algorithm change is handed to the controller's
 * updateTagAg on the JavaFX thread.
 */
package controllers

import com.rfid.reader.IReader.TagAlgorithm

import tornadofx.runLater

internal class ReaderControllerSetTagAgCallback(val callback: (Boolean, Void?, String) -> Unit, private val controller: ReaderController, private val tagAlgorithm: TagAlgorithm) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater {
            if (success) {
                // The controller decides how the algorithm is applied to its state.
                controller.updateTagAg(tagAlgorithm)
            }
        }
        // Called immediately, before the queued update runs.
        callback(success, value, message)
    }
}
