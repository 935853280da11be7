package controllers

import com.rfid.reader.IReader.FrequencyOption
import tornadofx.runLater

class SetUserFreqCallback(private val callback: (Boolean, Void?, String) -> Unit,
                       private val controller: ReaderController,
                       private val option: FrequencyOption)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Void?, p3: String) {
        // Queued with tornadofx runLater, so it runs later on the FX thread.
        runLater(UserFreqApply(p1, controller, option))
        // Runs before the queued update, so the controller still holds the old frequency here.
        callback(p1, p2, p3)
    }
}
