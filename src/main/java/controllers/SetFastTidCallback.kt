package controllers

import tornadofx.runLater

class SetFastTidCallback(private val callback: (Boolean, Void?, String) -> Unit,
                       private val controller: ReaderController,
                       private val enable: Boolean) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        // Queued regardless of success; the update skips failed calls itself.
        runLater(SetFastTidUpdate(success, controller, enable))
        callback(success, value, message)
    }
}
