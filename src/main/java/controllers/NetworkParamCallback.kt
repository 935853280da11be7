/*
 * Copies a successful network-parameter result into the controller's IP, port, mask and gateway
 * settings on the JavaFX thread, then forwards it unchanged.
 */
package controllers

import com.rfid.reader.IReader.NetworkParam
import tornadofx.runLater

class NetworkParamCallback(private val callback: (success: Boolean, value: NetworkParam?, error: String) -> Unit, private val controller: ReaderController) : ((Boolean, NetworkParam?, String) -> Unit) {
  override fun invoke(boolean: Boolean, networkParam : NetworkParam?, error : String) {
    runLater {
      // A null parameter is skipped even on success, so the stored fields keep their old values.
      if (boolean && networkParam != null) {
        val settings = controller.settings
        settings.ip.value = networkParam.IP
        settings.port.value = networkParam.Port
        settings.mask.value = networkParam.Mask
        settings.gateway.value = networkParam.Gateway
        settings.commit(settings.ip, settings.port, settings.mask, settings.gateway)
      }
    }

    callback(boolean, networkParam, error)
  }
}
