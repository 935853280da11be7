/*
 * Queues a SetNetworkParamUpdate with all four network values on the JavaFX thread, then forwards
 * the result to the base callback.
 */
package controllers

import tornadofx.runLater

class SetNetworkParamCallback(private val callback: (Boolean, Void?, String) -> Unit,
                              private val controller: ReaderController,
                              private val ip: String,
                              private val port: Int,
                              private val mask: String,
                              private val gateway: String) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        // The callback runs right after queuing, so it may see the model before the update.
        runLater(SetNetworkParamUpdate(success, controller, ip, port, mask, gateway))
        callback(success, value, message)
    }
}
