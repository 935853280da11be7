/*
 * Applies a successfully read trigger condition to the status row whose seq matches trigger,
 * setting its electrical level and timeout.
 */
package controllers

import com.rfid.reader.IReader

class TriggerConditionUpdate(
    private val success: Boolean,
    private val triggerCondition: IReader.TriggerCondition?,
    private val controller: ReaderController,
    private val trigger: Int
) : () -> Unit {

    override fun invoke() {
        if (success && triggerCondition != null) {
            // If no row has this seq, status is null and the safe calls skip both writes.
            val status = controller.settings.triggerConditionSettingModel.status.firstOrNull { it.seq.value == trigger }
            status?.electricalLevel?.value = triggerCondition.level
            status?.timeout?.value = triggerCondition.duration
        }
    }
}
