/*
 * Wires a button so that clicking it starts the buzz fetch through BuzzFetchAction.
 */
package views.settings

import javafx.scene.control.Button
import tornadofx.action

internal class BuzzButtonConfig(private val view: BasicSettingView) : (Button) -> Unit {
    override fun invoke(button: Button): Unit {
        button.action(BuzzFetchAction(view))
    }

}
