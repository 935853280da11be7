/*
 * Wraps a result callback so that, when the reader accepts a new equipment mode name, the JavaFX
 * thread stores and commits that name in the controller's settings before the result is passed on.
 */
package controllers

import tornadofx.runLater

internal class ReaderControllerSetReaderNameCallback(val callback: (Boolean, Void?, String) -> Unit, private val controller: ReaderController, private val name: String) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater {
            if (success) {
                val settings = controller.settings
                settings.equipmentMode.value = name
                settings.commit(settings.equipmentMode)
            }
        }
        // The wrapped callback is called right after queuing the update, so it may run before the
        // settings show the new name.
        callback(success, value, message)
    }
}
