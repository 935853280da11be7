/*
 * Shows one notification on the settings view when invoked: if success is false, the
 * msg_get_device_id_fail message formatted with err, otherwise the msg_get_device_id_ok message.
 */
package views.settings

import tornadofx.format
import tornadofx.get
import util.simpleFailNotification
import util.simpleOkNotification

internal class DeviceIdResultLater(
        private val success: Boolean,
        private val view: BasicSettingView,
        private val err: String) : () -> Unit {
    override fun invoke(): Unit {
        if (!success) {
            view.simpleFailNotification(view.messages.format("msg_get_device_id_fail", err))
        } else {
            view.simpleOkNotification(view.messages["msg_get_device_id_ok"])
        }
    }

}
