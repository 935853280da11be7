/*
 * Copies a successfully read Wi-Fi parameter set into the controller's wifi settings model and
 * commits it; a failed read or a null parameter leaves the model untouched.
 */
package controllers

import com.rfid.reader.IReader
import models.NetMode

class WifiSettingsApplier(
    private val success: Boolean,
    private val wifiParam: IReader.WifiParam?,
    private val controller: ReaderController
) : () -> Unit {
    override fun invoke() {

        if (success && wifiParam != null) {
            // Mode 0 maps to NetMode.udp, and every other value, for example 1, maps to
            // NetMode.tcp.
            controller.wifiSettings.mode.value = if (wifiParam.mode == 0) NetMode.udp else NetMode.tcp
            controller.wifiSettings.ip.value = wifiParam.ip
            controller.wifiSettings.mask.value = wifiParam.mask
            controller.wifiSettings.gw.value = wifiParam.gw
            controller.wifiSettings.port.value = wifiParam.port
            controller.wifiSettings.name.value = wifiParam.name
            controller.wifiSettings.password.value = wifiParam.password
            // Commit runs once, after every field has been set.
            controller.wifiSettings.commit()
        }
    }
}
