/*
 * Relays an alarm option reply: the alarm update is queued on the JavaFX thread, and the same
 * result then goes to the wrapped callback.
 */
package controllers

import com.rfid.reader.IReader

import tornadofx.runLater

internal class GetAlarmCallback(private val callback: (Boolean, IReader.AlarmOption?, String) -> Unit, private val controller: ReaderController) : (Boolean, IReader.AlarmOption?, String) -> Unit {

	override fun invoke(success: Boolean, filter: IReader.AlarmOption?, message: String) {
		runLater(UpdateAlarmAction(success, filter, controller))
		callback(success, filter, message)
	}
}
