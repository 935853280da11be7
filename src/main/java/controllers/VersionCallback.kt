/*
 * Queues the version result for VersionApplier on the JavaFX thread, then calls the caller's
 * callback directly; the applier does the success filtering.
 */
package controllers

import tornadofx.runLater

class VersionCallback(
    private val callback: (Boolean, String?, String) -> Unit,
    private val controller: ReaderController
): (
   Boolean, String?, String
) -> Unit {
    override fun invoke(
        result: Boolean, version: String?, message: String
    ) {
        runLater(VersionApplier(result, controller, version))
        callback(result, version, message)
    }
}
