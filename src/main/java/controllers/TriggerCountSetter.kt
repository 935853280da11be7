/*
 * Writes the given count, possibly null, into the trigger-condition settings model without
 * committing it.
 */
package controllers

class TriggerCountSetter(private val controller: ReaderController, private val count: Int?) : () -> Unit {
    override fun invoke() {
        controller.settings.triggerConditionSettingModel.count.value = count
    }
}
