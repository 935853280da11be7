/*
 * Callback for the ID request that uses runLater to pass the success flag and the error text to
 * DeviceIdResultLater on the JavaFX thread.
 */
package views.settings

import tornadofx.runLater

internal class DeviceIdResultHandler(private val view: BasicSettingView) : (Boolean, String?, String) -> Unit {
    override operator fun invoke(success: Boolean, deviceId: String?, err: String): Unit {
        runLater(DeviceIdResultLater(success, view, err))
    }

}
