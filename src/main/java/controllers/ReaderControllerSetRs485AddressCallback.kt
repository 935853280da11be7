/*
 * Wraps a result callback so that a successful RS-485 address change is stored and committed in
 * the controller's settings on the JavaFX thread.
 */
package controllers

import tornadofx.runLater

internal class ReaderControllerSetRs485AddressCallback(val callback: (Boolean, Void?, String) -> Unit, private val controller: ReaderController, private val address: Int) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater {
            if (success) {
                val settings = controller.settings
                settings.rs485Address.value = address
                // Only the address field is committed, so other pending settings edits stay
                // uncommitted.
                settings.commit(settings.rs485Address)
            }
        }
        // The result passes through unchanged.
        callback(success, value, message)
    }
}
