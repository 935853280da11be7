package controllers

import com.rfid.reader.IReader.WifiParam
import tornadofx.runLater

class SetWifiSettingsCallback(private val callback: (Boolean, Void?, msg: String) -> Unit,
                   private val controller: ReaderController,
                   private val param: WifiParam)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Void?, p3: String) {
        // The model update is queued for the FX thread; the wrapped callback runs immediately
        // after.
        runLater(WifiSettingsApply(p1, controller, param))
        callback(p1, p2, p3)
    }
}
