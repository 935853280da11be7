/*
 * Shows the result of a WG write as a popup notification. It runs on the JavaFX thread after the
 * set callback queues it.
 */
package views.settings

import tornadofx.format
import tornadofx.get
import util.simpleFailNotification
import util.simpleOkNotification

class AutoModeSettingSetWgNotify(
    private val success: Boolean,
    private val autoModeSetting: AutoModeSetting,
    private val message: String
) : () -> Unit {
    /**
     * On failure message is inserted into msg_set_wg_fail, and success shows msg_set_wg_ok.
     */
    override fun invoke() {
        if (success) {
            autoModeSetting.simpleOkNotification(autoModeSetting.messages["msg_set_wg_ok"])
        } else {
            // The format call puts the reader's message into the failure pattern, so the user sees
            // why the write did not succeed.
            autoModeSetting.simpleFailNotification(
                autoModeSetting.messages.format(
                    "msg_set_wg_fail",
                    message
                )
            )
        }
    }
}
