/*
 * Builds the device ID row: a caption, a text field on settings.id, a Get button and a trailing
 * empty label.
 */
package views.settings

import javafx.scene.layout.Pane
import tornadofx.button
import tornadofx.format
import tornadofx.get
import tornadofx.label
import tornadofx.textfield

internal class DeviceIdRow(private val view: BasicSettingView) : (Pane) -> Unit {
    override fun invoke(pane: Pane): Unit {
        pane.label(view.messages.format("device_id", ":"))
        pane.textfield(view.settings.id, DeviceIdFieldSetup(view))
        pane.button(view.messages["get"], op = DeviceIdButtonConfig(view))
        // The empty label gives this row four nodes, matching VersionRow's label, field and two
        // buttons.
        pane.label()
    }

}
