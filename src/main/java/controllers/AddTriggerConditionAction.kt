/*
 * Appends a trigger condition row to the controller's trigger condition settings, filling
 * sequence, timeout and electrical level from the reader's result.
 */
package controllers

import com.rfid.reader.IReader

import models.TriggerCondition

internal class AddTriggerConditionAction(private val controller: ReaderController,
                                         private val success: Boolean,
                                         private val seq: Int,
                                         private val triggerCondition: IReader.TriggerCondition?) : () -> Unit {

	override fun invoke() {
		controller.settings.triggerConditionSettingModel.status.add(TriggerCondition.Condition().also {
			// On failure the row is still added but keeps its default values.
			if (success) {
				it.seq.value = seq
				it.timeout.value = triggerCondition?.duration
				it.electricalLevel.value = triggerCondition?.level
			}
		})
	}
}
