/*
 * Fills a settings row with a buzz label, a checkbox bound to buzzStatus, a get button set up by
 * BuzzButtonConfig, and a set button that sends the checkbox value to the reader inside runAsync
 * and reports the outcome as a notification.
 */
package views.settings

import javafx.scene.layout.Pane
import tornadofx.action
import tornadofx.button
import tornadofx.checkbox
import tornadofx.format
import tornadofx.get
import tornadofx.label
import tornadofx.runAsync
import tornadofx.runLater
import util.simpleFailNotification
import util.simpleOkNotification

class BuzzRowBuilder(private val view: BasicSettingView) : (Pane) -> Unit {
    override fun invoke(row: Pane) {
        row.label(view.messages.format("buzz", ":"))
        row.checkbox(property = view.settings.buzzStatus)
        row.button(view.messages["get"], op = BuzzButtonConfig(view))
        row.button(view.messages["set"]) {
            action {
                view.runAsync {
                    // Notifications go through runLater so they run on the JavaFX application
                    // thread, whichever thread invokes this callback; the middle callback argument
                    // is unused.
                    view.readerController.setBuzz(view.settings.buzzStatus.value) { success, _, message ->
                        runLater {
                            if (!success)
                                view.simpleFailNotification(view.messages.format("msg_set_buzz_fail", message))
                            else
                                view.simpleOkNotification(view.messages["msg_set_buzz_ok"])
                        }
                    }
                }
            }
        }
    }
}
