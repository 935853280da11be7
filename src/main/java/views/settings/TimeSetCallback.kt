/*
 * Callback for a time-set request that posts to the JavaFX thread either a fail notification
 * including the message or an ok notification; its Void result is ignored.
 */
package views.settings

import tornadofx.format
import tornadofx.get
import tornadofx.runLater
import util.simpleFailNotification
import util.simpleOkNotification

class TimeSetCallback(private val view: BasicSettingView) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, result: Void?, message: String) {
        runLater {
            if (!success)
                view.simpleFailNotification(view.messages.format("msg_set_time_fail", message))
            else
                view.simpleOkNotification(view.messages["msg_set_time_ok"])
        }
    }
}
