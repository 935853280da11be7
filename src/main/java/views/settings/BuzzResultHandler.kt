/*
 * Callback for the buzz request that forwards the outcome to BuzzResultLater on the JavaFX thread.
 */
package views.settings

import tornadofx.runLater

internal class BuzzResultHandler(private val view: BasicSettingView) : (Boolean, Boolean?, String) -> Unit {
    override operator fun invoke(success: Boolean, buzz: Boolean?, err: String): Unit {
        // runLater is needed because the notification touches the UI and this callback may come
        // off the FX thread.
        runLater(BuzzResultLater(success, view, err))
    }

}
