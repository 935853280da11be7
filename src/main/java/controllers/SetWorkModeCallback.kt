/*
 * Wraps a reader result callback: each result queues a WorkModeApply on the JavaFX thread, which
 * stores the work mode on success, then forwards the result unchanged.
 */
package controllers

import com.rfid.reader.IReader.WorkMode
import tornadofx.runLater

class SetWorkModeCallback(private val callback: (Boolean, Void?, String) -> Unit,
                       private val controller: ReaderController,
                       private val mode: WorkMode)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater(WorkModeApply(success, controller, mode))
        callback(success, value, message)
    }
}
