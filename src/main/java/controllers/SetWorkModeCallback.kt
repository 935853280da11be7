package controllers

import com.rfid.reader.IReader.WorkMode
import tornadofx.runLater

class SetWorkModeCallback(private val callback: (Boolean, Void?, String) -> Unit,
                       private val controller: ReaderController,
                       private val mode: WorkMode)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Void?, p3: String) {
        // The mode is applied later on the FX thread, so the callback runs first.
        runLater(WorkModeApply(p1, controller, mode))
        callback(p1, p2, p3)
    }
}
