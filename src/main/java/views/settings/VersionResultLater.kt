/*
 * Shows a notification for the version result and is meant to run on the JavaFX thread.
 */
package views.settings

import tornadofx.format
import tornadofx.get
import util.simpleFailNotification
import util.simpleOkNotification

internal class VersionResultLater(
        private val success: Boolean,
        private val view: BasicSettingView,
        private val err: String) : () -> Unit {
    override fun invoke(): Unit {
        // On failure, msg_get_version_fail is formatted with err as its argument; on success, the
        // fixed msg_get_version_ok text is shown.
        if (!success) {
            view.simpleFailNotification(view.messages.format("msg_get_version_fail", err))
        } else {
            view.simpleOkNotification(view.messages["msg_get_version_ok"])
        }
    }

}
