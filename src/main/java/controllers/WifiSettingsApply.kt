/*
 * Deferred action that, on success, copies every field of the WifiParam into the controller's wifi
 * settings model and then commits it; on failure the model is left as it was.
 */
package controllers

import com.rfid.reader.IReader.WifiParam
import models.NetMode

class WifiSettingsApply(private val success: Boolean,
                        private val controller: ReaderController,
                        private val param: WifiParam)
    : () -> Unit {
    override fun invoke() {
        if (success) {
            // A mode of 0 maps to udp, and any other value, such as 1, maps to tcp.
            controller.wifiSettings.mode.value = if (param.mode == 0) NetMode.udp else NetMode.tcp
            controller.wifiSettings.ip.value = param.ip
            controller.wifiSettings.mask.value = param.mask
            controller.wifiSettings.gw.value = param.gw
            controller.wifiSettings.port.value = param.port
            controller.wifiSettings.name.value = param.name
            controller.wifiSettings.password.value = param.password
            // The commit comes after all seven fields are set, so the model's backing values are
            // updated together.
            controller.wifiSettings.commit()
        }
    }
}
