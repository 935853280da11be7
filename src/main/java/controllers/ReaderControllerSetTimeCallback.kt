/*
 * Wraps a result callback so that, after the reader accepts a new time, the JavaFX thread stores
 * and commits that date in the controller's settings.
 */
package controllers

import java.util.Date

import tornadofx.runLater

internal class ReaderControllerSetTimeCallback(val callback: (Boolean, Void?, String) -> Unit, private val controller: ReaderController, private val time: Date) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater {
            if (success) {
                val settings = controller.settings
                settings.time.value = time
                // Commits only the time field, leaving other pending settings edits untouched.
                settings.commit(settings.time)
            }
        }
        // The result is forwarded unchanged and may arrive before the queued update.
        callback(success, value, message)
    }
}
