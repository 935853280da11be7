/*
 * Builds the version row: a caption, a read-only field on settings.version, a Get button that
 * fetches the version, and a hidden Set button.
 */
package views.settings

import javafx.scene.layout.Pane
import tornadofx.button
import tornadofx.format
import tornadofx.label
import tornadofx.get
import tornadofx.textfield

internal class VersionRow(private val view: BasicSettingView) : (Pane) -> Unit {
    override fun invoke(pane: Pane): Unit {
        // The ":" is passed as the format argument for the versionTitle bundle entry.
        pane.label(view.messages.format("versionTitle", ":"))
        pane.textfield(view.settings.version, VersionFieldConfig)
        pane.button(view.messages["get"], op = VersionButtonConfig(view))
        pane.button(view.messages["set"], op = SetButtonConfig)
    }

}
