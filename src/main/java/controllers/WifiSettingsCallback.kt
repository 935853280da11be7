/*
 * Queues the Wi-Fi result for WifiSettingsApplier on the JavaFX thread and forwards it unchanged
 * to the caller's callback, which may run before the model is updated.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class WifiSettingsCallback(
    private val callback: (Boolean, IReader.WifiParam?, String) -> Unit,
    private val controller: ReaderController
) : (
    Boolean, IReader.WifiParam?, String
) -> Unit {
    override fun invoke(
        result: Boolean, wifiParam: IReader.WifiParam?, message: String
    ) {
        runLater(WifiSettingsApplier(result, wifiParam, controller))
        callback(result, wifiParam, message)
    }
}
