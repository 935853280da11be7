/*
 * Lays out a label and field pair for WG width and a pair for interval. Each label formats its
 * bundle entry with a colon argument, and each field is set up by its own builder.
 */
package views.settings

import javafx.scene.layout.HBox
import tornadofx.label
import tornadofx.format
import tornadofx.textfield

class AutoModeSettingWgRow(private val autoModeSetting: AutoModeSetting) : (HBox) -> Unit {
    override fun invoke(hbox: HBox) {

        with(hbox) {
            label(autoModeSetting.messages.format("wg_width", ":"))
            textfield(op = WgWidthField(autoModeSetting))
            label(autoModeSetting.messages.format("wg_interval", ":"))
            textfield(op = AutoModeSettingWgIntervalField(autoModeSetting))
        }
    }
}
