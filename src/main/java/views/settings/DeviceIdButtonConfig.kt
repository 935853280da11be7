/*
 * Sets up the device ID row's Get button so that a click starts DeviceIdFetchAction.
 */
package views.settings

import javafx.scene.control.Button
import tornadofx.action

internal class DeviceIdButtonConfig(private val view: BasicSettingView) : (Button) -> Unit {
    override fun invoke(button: Button): Unit {
        button.action(DeviceIdFetchAction(view))
    }

}
