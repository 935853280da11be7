/*
 * Forwards an RS-485 address result after queuing the address update on the FX thread; the
 * caller's callback may run first.
 */
package controllers

import tornadofx.runLater

class Rs485AddressCallback(
    private val callback: (Boolean, Int?, String) -> Unit,
    private val controller: ReaderController
) : (Boolean, Int?, String) -> Unit {


    override fun invoke(success: Boolean, address: Int?, message: String) {
        runLater(Rs485AddressUpdate(success, controller, address))
        callback(success, address, message)
    }

}
