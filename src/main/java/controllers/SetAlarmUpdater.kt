/*
 * Applies the sent alarm option through the controller's updateAlarm only when the write
 * succeeded. It runs on the FX thread via runLater.
 */
package controllers

import com.rfid.reader.IReader.AlarmOption

internal class SetAlarmUpdater(
    private val readerController: ReaderController,
    private val success: Boolean,
    private val filter: AlarmOption
) : Function0<Unit> {
    override fun invoke() {
        if(success) readerController.updateAlarm(filter)
    }
}
