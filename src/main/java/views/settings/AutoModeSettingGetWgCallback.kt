/*
 * Receives getWg's success flag and message, then uses runLater to queue the matching notification
 * on the JavaFX application thread, where UI work must happen.
 */
package views.settings

import com.rfid.reader.IReader
import tornadofx.runLater

class AutoModeSettingGetWgCallback(private val autoModeSetting: AutoModeSetting) :
    (Boolean, IReader.WGOption?, String) -> Unit {

    override fun invoke(
        success: Boolean,
        option: IReader.WGOption?,
        message: String
    ) {
        runLater(
            AutoModeSettingGetWgNotify(
                success,
                autoModeSetting,
                message
            )
        )
    }

}
