/*
 * Callback for the version request that uses runLater to hand the success flag and the error text
 * to VersionResultLater on the JavaFX thread.
 */
package views.settings

import tornadofx.runLater

internal class VersionResultHandler(private val view: BasicSettingView) : (Boolean, String?, String) -> Unit {
    override operator fun invoke(success: Boolean, version: String?, err: String): Unit {
        runLater(VersionResultLater(success, view, err))
    }

}
