/*
 * Wraps a reader result callback: each result queues a WgApply on the JavaFX thread, which copies
 * the WG option into settings on success, then forwards the result unchanged.
 */
package controllers

import com.rfid.reader.IReader.WGOption
import tornadofx.runLater

class SetWgCallback(private val callback: (Boolean, Void?, String) -> Unit,
                 private val controller: ReaderController,
                 private val option: WGOption)
    : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater(WgApply(success, controller, option))
        callback(success, value, message)
    }
}
