/*
 * Wraps the caller's callback for writing 4G parameters and keeps the param that was sent so the
 * settings can mirror it. The update is queued with runLater, and the callback is called right
 * after.
 */
package controllers

import com.rfid.reader.IReader.GsmNetParam
import tornadofx.runLater

internal class Set4gParamCallback(
    private val callback: (Boolean, Void?, String) -> Unit,
    private val readerController: ReaderController,
    private val param: GsmNetParam
) : Function3<Boolean, Void?, String, Unit> {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater(Set4gParamUpdater(readerController, success, param))
        callback(success, value, message)
    }
}
