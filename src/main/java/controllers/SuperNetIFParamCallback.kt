/*
 * Forwards a network-interface parameter result; the settings update is queued with runLater, and
 * the caller's callback runs immediately after queuing, before the update is guaranteed.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class SuperNetIFParamCallback(
    private val callback: (Boolean, IReader.SuperNetIFParam?, String) -> Unit,
    private val controller: ReaderController
) : (Boolean, IReader.SuperNetIFParam?, String) -> Unit {


    override fun invoke(success: Boolean, param: IReader.SuperNetIFParam?, message: String) {
        runLater(SuperNetIFParamUpdate(success, param, controller))
        callback(success, param, message)
    }
}
