/*
 * Shows the result of a WG read as a popup notification. It runs on the JavaFX thread after the
 * get callback queues it through runLater.
 */
package views.settings

import tornadofx.format
import tornadofx.get
import util.simpleFailNotification
import util.simpleOkNotification

class AutoModeSettingGetWgNotify(
    private val success: Boolean,
    private val autoModeSetting: AutoModeSetting,
    private val message: String
) : () -> Unit {
    /**
     * Failure text includes the reader's message, and success uses a fixed bundle string.
     */
    override fun invoke() {
        if (success) {
            autoModeSetting.simpleOkNotification(autoModeSetting.messages["msg_get_wg_ok"])
        } else {
            // The format call puts message into the msg_get_wg_fail pattern, so the reader's own
            // error text shows inside the bundle sentence.
            autoModeSetting.simpleFailNotification(
                autoModeSetting.messages.format(
                    "msg_get_wg_fail",
                    message
                )
            )
        }

    }
}
