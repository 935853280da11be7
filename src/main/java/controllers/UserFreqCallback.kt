/*
 * Queues a UserFreqApplier on the JavaFX thread with the raw result, then forwards the same
 * arguments to the caller's callback without waiting for the applier.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class UserFreqCallback(
    private val callback: (Boolean, IReader.FrequencyOption?, String) -> Unit,
    private val controller: ReaderController
): (Boolean, IReader.FrequencyOption?, String) -> Unit {
    override fun invoke(result: Boolean, frequencyOption: IReader.FrequencyOption?, message: String) {
        runLater(UserFreqApplier(result, frequencyOption, controller))
        callback(result, frequencyOption, message)
    }
}
