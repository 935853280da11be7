/*
 * Passes a frequency option to the controller's updateFreq only when the read succeeded and the
 * option is non-null; otherwise it does nothing.
 */
package controllers

import com.rfid.reader.IReader

class UserFreqApplier(
    private val success: Boolean,
    private val frequencyOption: IReader.FrequencyOption?,
    private val controller: ReaderController
) : () -> Unit {
    override fun invoke() {
        if (success && frequencyOption != null) {
            controller.updateFreq(frequencyOption)
        }
    }
}
