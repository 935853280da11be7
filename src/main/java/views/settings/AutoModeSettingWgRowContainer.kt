/*
 * Adds the input HBox and then the button HBox to the given pane, in that order, and each is built
 * by its own class.
 */
package views.settings

import javafx.scene.layout.Pane
import tornadofx.hbox

class AutoModeSettingWgRowContainer(private val autoModeSetting: AutoModeSetting) :
    (Pane) -> Unit {
    override fun invoke(pane: Pane) {
        with(pane) {
            hbox(op = AutoModeSettingWgRow(autoModeSetting))

            hbox(op = AutoModeSettingButtonsRow(autoModeSetting))

        }
    }
}
