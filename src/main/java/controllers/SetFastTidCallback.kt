package controllers

import tornadofx.runLater

class SetFastTidCallback(private val callback: (Boolean, Void?, String) -> Unit,
                       private val controller: ReaderController,
                       private val enable: Boolean) : (Boolean, Void?, String) -> Unit {
    override fun invoke(b: Boolean, v: Void?, s: String) {
        // Queued regardless of b; the update skips failed calls itself.
        runLater(SetFastTidUpdate(b, controller, enable))
        callback(b, v, s)
    }
}
