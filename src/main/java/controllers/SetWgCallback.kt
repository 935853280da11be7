package controllers

import com.rfid.reader.IReader.WGOption
import tornadofx.runLater

class SetWgCallback(private val callback: (Boolean, Void?, String) -> Unit,
                 private val controller: ReaderController,
                 private val option: WGOption)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Void?, p3: String) {
        // Applied later on the FX thread; the callback below runs first.
        runLater(WgApply(p1, controller, option))
        callback(p1, p2, p3)
    }
}
