/*
 * Passes a successfully read alarm option to the controller; a failed read or null option changes
 * nothing.
 */
package controllers

import com.rfid.reader.IReader

internal class UpdateAlarmAction(private val success: Boolean,
                                 private val filter: IReader.AlarmOption?,
                                 private val controller: ReaderController) : () -> Unit {

	override fun invoke() {
		if (success && filter != null) {
			controller.updateAlarm(filter)
		}
	}
}
