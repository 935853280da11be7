/*
 * Attaches the get action to a button, so a click starts the background WG read.
 */
package views.settings

import javafx.scene.control.Button
import tornadofx.action

class AutoModeSettingGetWgButton(private val autoModeSetting: AutoModeSetting) :
    (Button) -> Unit {
    override fun invoke(button: Button) {
        with(button) {
            action(AutoModeSettingGetWgAction(autoModeSetting))
        }
    }

}
