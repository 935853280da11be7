/*
 * Builds a row of two buttons that read and write the reader's WG settings. Each button's label
 * comes from the view's message bundle, and its op block attaches the matching action.
 */
package views.settings

import javafx.scene.layout.HBox
import tornadofx.addClass
import tornadofx.button
import tornadofx.get

class AutoModeSettingButtonsRow(private val autoModeSetting: AutoModeSetting) : (HBox) -> Unit {
    override fun invoke(hbox: HBox) {
        with(hbox) {
            addClass("single-line-box")
            // The label keys are get and set, and each button takes its own action class.
            button(autoModeSetting.messages["get"],
                op = AutoModeSettingGetWgButton(
                    autoModeSetting
                )
            )
            button(autoModeSetting.messages["set"],
                op = AutoModeSettingSetWgButton(
                    autoModeSetting
                )
            )
        }
    }
}
