/*
 * Copies a heartbeat-option result into the controller's settings on the JavaFX thread, then
 * forwards the result unchanged.
 */
package controllers

import com.rfid.reader.IReader.HeartBeatOption
import tornadofx.runLater

class HeartbeatCallback(private val callback: (success: Boolean, value: HeartBeatOption?, error: String) -> Unit, private val controller: ReaderController) : ((Boolean, HeartBeatOption?, String) -> Unit) {
  override fun invoke(boolean : Boolean, heartBeatOption : HeartBeatOption?, error : String) {
    runLater {
      if (boolean) {
        val settings = controller.settings
        // A successful but null option resets the payload to empty, enable to false and the
        // interval to 0.
        settings.heartbeatData.value = heartBeatOption?.payload ?: ""
        settings.heartbeatEnable.value = heartBeatOption?.enable ?: false
        settings.heartbeatInterval.value = heartBeatOption?.interval ?: 0
        // Commits all three fields together.
        settings.commit(settings.heartbeatData, settings.heartbeatEnable, settings.heartbeatInterval)
      }
    }

    callback(boolean, heartBeatOption, error)
  }
}
