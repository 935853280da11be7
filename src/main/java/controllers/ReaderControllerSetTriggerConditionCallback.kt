/*
 * Wraps a result callback so that, after the reader accepts a trigger condition, the JavaFX thread
 * copies that condition's level and duration into the matching entry of the trigger status list.
 */
package controllers

import com.rfid.reader.IReader.TriggerCondition

import tornadofx.runLater

internal class ReaderControllerSetTriggerConditionCallback(val callback: (Boolean, Void?, String) -> Unit, private val controller: ReaderController, private val triggerCondition: TriggerCondition, private val trigger: Int) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater {
            if (success) {
                // Update the status entry whose sequence number matches this trigger
                controller.settings.triggerConditionSettingModel.status.filter { it.seq.value == trigger }.firstOrNull()?.let {
                    it.electricalLevel.value = triggerCondition.level
                    it.timeout.value = triggerCondition.duration
                }
            }
        }
        // Forwarded regardless of success.
        callback(success, value, message)
    }
}
