/*
 * Binds a text field to the settings' time property through MyTimeConverter and attaches a
 * validator that rejects text not matching timeFmt's pattern, naming that pattern in the error.
 */
package views.settings

import javafx.scene.control.TextField
import tornadofx.bind
import tornadofx.format
import tornadofx.validator
import util.isValidDateString
import views.timeFmt

class TimeFieldBuilder(private val view: BasicSettingView) : (TextField) -> Unit {
    override fun invoke(textfield: TextField) {
        textfield.bind(view.settings.time, converter = MyTimeConverter())
        textfield.validator {
            if (!it.isValidDateString(timeFmt.toPattern()))
                error(view.messages.format("msg_time_format_not_valid", timeFmt.toPattern()))
            else null
        }
    }
}
