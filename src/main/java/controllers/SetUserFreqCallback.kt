/*
 * Wraps a reader result callback: each result queues a UserFreqApply on the JavaFX thread, which
 * stores the frequency option only on success, and then passes the result on to the wrapped
 * callback unchanged.
 */
package controllers

import com.rfid.reader.IReader.FrequencyOption
import tornadofx.runLater

class SetUserFreqCallback(private val callback: (Boolean, Void?, String) -> Unit,
                       private val controller: ReaderController,
                       private val option: FrequencyOption)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater(UserFreqApply(success, controller, option))
        callback(success, value, message)
    }
}
