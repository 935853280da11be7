/*
 * Attaches the set action to a button, so a click validates the inputs and starts the background
 * WG write.
 */
package views.settings

import javafx.scene.control.Button
import tornadofx.action

class AutoModeSettingSetWgButton(private val autoModeSetting: AutoModeSetting) :
    (Button) -> Unit {
    override fun invoke(button: Button) {
        with(button) {
            action(AutoModeSettingSetWgAction(autoModeSetting))
        }
    }
}
