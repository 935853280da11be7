/*
 * Forwards a relay-count result, but on success first blocks in FX.runAndWait until the count is
 * committed, so the caller's callback sees updated settings.
 */
package controllers

import tornadofx.FX

class RelayCountCallback(
    private val callback: (Boolean, Int?, String) -> Unit,
    private val controller: ReaderController
) : (Boolean, Int?, String) -> Unit {


    override fun invoke(success: Boolean, count: Int?, message: String) {
        if (success) {
            FX.runAndWait(RelayCountUpdate(controller, count))
        }
        // Runs for failures too; in that case the settings were not touched.
        callback(success, count, message)
    }
}
