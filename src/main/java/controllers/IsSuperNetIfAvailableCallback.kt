/*
 * Passes on the SuperNet availability result. runLater only queues the settings update, so the
 * caller's callback, called next with the same arguments, may run first.
 */
package controllers

import tornadofx.runLater

internal class IsSuperNetIfAvailableCallback(
    private val callback: (Boolean, Boolean?, String) -> Unit,
    private val readerController: ReaderController
) : Function3<Boolean, Boolean?, String, Unit> {
    override fun invoke(success: Boolean, available: Boolean?, message: String) {
        runLater(IsSuperNetIfAvailableUpdater(readerController, success, available))
        callback(success, available, message)
    }
}
