package views.settings

import tornadofx.format
import tornadofx.get
import util.simpleFailNotification
import util.simpleOkNotification

class AutoModeSettingSetWgNotify(
    private val b: Boolean,
    private val autoModeSetting: AutoModeSetting,
    private val s: String
) : () -> Unit {
    /**
     * On failure s is inserted into msg_set_wg_fail, and success shows msg_set_wg_ok.
     */
    override fun invoke() {
        if (b) {
            autoModeSetting.simpleOkNotification(autoModeSetting.messages["msg_set_wg_ok"])
        } else {
            autoModeSetting.simpleFailNotification(
                autoModeSetting.messages.format(
                    "msg_set_wg_fail",
                    s
                )
            )
        }
    }
}
