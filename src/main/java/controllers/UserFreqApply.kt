/*
 * Deferred action that passes the frequency option to controller.updateFreq when the device call
 * succeeded; on failure it does nothing.
 */
package controllers

import com.rfid.reader.IReader.FrequencyOption

class UserFreqApply(private val success: Boolean,
                    private val controller: ReaderController,
                    private val option: FrequencyOption)
    : () -> Unit {
    override fun invoke() {
        if (success) controller.updateFreq(option)
    }
}
