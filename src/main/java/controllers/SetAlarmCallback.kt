/*
 * Wraps the caller's callback for writing an alarm option and keeps that option. On return, the
 * local update is queued with runLater before the callback gets the unchanged arguments.
 */
package controllers

import com.rfid.reader.IReader.AlarmOption
import tornadofx.runLater

internal class SetAlarmCallback(
    private val callback: (Boolean, Void?, String) -> Unit,
    private val readerController: ReaderController,
    private val filter: AlarmOption
) : Function3<Boolean, Void?, String, Unit> {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater(SetAlarmUpdater(readerController, success, filter))
        callback(success, value, message)
    }
}
