/*
 * Wraps a result callback so that accepted network interface parameters are copied into the
 * controller's network settings model on the JavaFX thread. The mode, IP, mask, gateway and port
 * are set, then the whole model is committed. The result is forwarded whether or not the call
 * succeeded.
 */
package controllers

import com.rfid.reader.IReader.SuperNetIFParam

import models.NetMode

import tornadofx.runLater

internal class ReaderControllerSetSuperNetIFParamCallback(val callback: (Boolean, Void?, String) -> Unit, private val controller: ReaderController, private val param: SuperNetIFParam) : (Boolean, Void?, String) -> Unit {
    override fun invoke(success: Boolean, value: Void?, message: String) {
        runLater {
            if (success) {
                // A mode of 0 maps to UDP and any other value maps to TCP, so 0 gives udp while 1
                // or 5 gives tcp.
                controller.superNetIFSettings.mode.value = if (param.mode == 0) NetMode.udp else NetMode.tcp
                controller.superNetIFSettings.ip.value = param.ip
                controller.superNetIFSettings.mask.value = param.mask
                controller.superNetIFSettings.gw.value = param.gw
                controller.superNetIFSettings.port.value = param.port
                // Commits after all five fields are set, so the model never commits a partial
                // update.
                controller.superNetIFSettings.commit()
            }
        }
        callback(success, value, message)
    }
}
