/*
 * Wires a button so that clicking it asks the reader for its current report condition and then
 * shows a success or failure notification.
 */
package views.settings

import javafx.scene.control.Button
import tornadofx.action
import tornadofx.format
import tornadofx.get
import tornadofx.runLater
import util.simpleFailNotification
import util.simpleOkNotification

class GetReportConditionButton(private val autoMode: AutoModeSetting) : (Button) -> Unit
{
    override fun invoke(button: Button)
    {
        button.action {
            // runAsync keeps the reader call off the JavaFX thread, and runLater brings the result
            // back to it before any notification is shown.
            autoMode.runAsync {
                autoMode.readerController.getReportCondition { b, _, s ->
                    runLater {
                        if (b) {
                            autoMode.simpleOkNotification(autoMode.messages["msg_get_report_condition_ok"])
                        } else {
                            // On failure, the callback's third value s is formatted into the
                            // message, and the middle value is ignored.
                            autoMode.simpleFailNotification(autoMode.messages.format("msg_get_report_condition_fail", s))
                        }
                    }
                }
            }
        }
    }
}
