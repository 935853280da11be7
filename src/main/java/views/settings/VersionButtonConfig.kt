/*
 * Sets up the version row's Get button so that a click starts VersionFetchAction.
 */
package views.settings

import javafx.scene.control.Button
import tornadofx.action

internal class VersionButtonConfig(private val view: BasicSettingView) : (Button) -> Unit {
    override fun invoke(button: Button): Unit {
        button.action(VersionFetchAction(view))
    }

}
