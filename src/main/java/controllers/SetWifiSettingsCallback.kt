/*
 * Wraps a reader result callback: each result queues a WifiSettingsApply on the JavaFX thread,
 * which copies the WifiParam into the controller on success, then forwards the result unchanged.
 */
package controllers

import com.rfid.reader.IReader.WifiParam
import tornadofx.runLater

class SetWifiSettingsCallback(private val callback: (Boolean, Void?, msg: String) -> Unit,
                   private val controller: ReaderController,
                   private val param: WifiParam)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater(WifiSettingsApply(success, controller, param))
        callback(success, value, message)
    }
}
