/*
 * Receives setWg's outcome, which has no result value, and uses runLater to queue the matching
 * notification on the JavaFX thread.
 */
package views.settings

import tornadofx.runLater

class AutoModeSettingSetWgCallback(private val autoModeSetting: AutoModeSetting) :
    (Boolean, Void?, String) -> Unit {
    override fun invoke(
        success: Boolean,
        result: Void?,
        message: String
    ) {
        runLater(
            AutoModeSettingSetWgNotify(
                success,
                autoModeSetting,
                message
            )
        )
    }
}
