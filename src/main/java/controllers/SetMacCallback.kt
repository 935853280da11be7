/*
 * Queues a SetMacUpdate on the JavaFX thread even on failure, then hands the result unchanged to
 * the base callback.
 */
package controllers

import tornadofx.runLater

class SetMacCallback(private val callback: (Boolean, Void?, String) -> Unit,
                     private val controller: ReaderController,
                     private val mac: String) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater(SetMacUpdate(success, controller, mac))
        callback(success, value, message)
    }
}
