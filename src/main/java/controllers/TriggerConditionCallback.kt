/*
 * Wraps a caller's trigger-condition callback. The device result is queued for the JavaFX thread
 * as a TriggerConditionUpdate for the given trigger, and then the caller's callback runs at once.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class TriggerConditionCallback(
    private val callback: (
        result: Boolean,
        triggerCondition: IReader.TriggerCondition?,
        message: String
    ) -> Unit, private val controller: ReaderController, private val trigger: Int
): (
    Boolean,
    IReader.TriggerCondition?,
    String
) -> Unit {
    override fun invoke(
        result: Boolean,
        triggerCondition: IReader.TriggerCondition?,
        message: String
    ) {
        runLater(TriggerConditionUpdate(result,triggerCondition,controller,trigger))
        // This runs on the thread that delivered the result, possibly before the queued update has
        // been applied.
        callback(result, triggerCondition, message)
    }
}
