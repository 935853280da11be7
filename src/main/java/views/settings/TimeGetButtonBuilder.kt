/*
 * Wires a button to request the reader's time inside runAsync, then, on the JavaFX thread via
 * runLater, shows a fail notification carrying the returned message or an ok notification.
 */
package views.settings

import javafx.scene.control.Button
import tornadofx.action
import tornadofx.format
import tornadofx.get
import tornadofx.runAsync
import tornadofx.runLater
import util.simpleFailNotification
import util.simpleOkNotification

class TimeGetButtonBuilder(private val view: BasicSettingView) : (Button)->Unit {
    override fun invoke(button: Button) {
        button.action {
            view.runAsync {
                // Only the success flag and message are used; the middle result argument is
                // ignored, so no fetched time is applied here.
                view.readerController.getTime { success, _, message ->
                    runLater {
                        if (!success)
                            view.simpleFailNotification(view.messages.format("msg_get_time_fail", message))
                        else
                            view.simpleOkNotification(view.messages["msg_get_time_ok"])
                    }
                }
            }
        }
    }
}
