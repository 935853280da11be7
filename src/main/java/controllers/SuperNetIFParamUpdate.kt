/*
 * Copies a successfully read, non-null network-interface parameter into superNetIFSettings on the
 * FX thread and commits them together.
 */
package controllers

import com.rfid.reader.IReader
import models.NetMode

class SuperNetIFParamUpdate(
    private val success: Boolean,
    private val param: IReader.SuperNetIFParam?,
    private val controller: ReaderController
) : () -> Unit {


    override fun invoke() {
        if (success && param != null) {
            // Only mode 0 maps to udp; any other value, for example 1 or 2, becomes tcp.
            controller.superNetIFSettings.mode.value = if (param.mode == 0) NetMode.udp else NetMode.tcp
            controller.superNetIFSettings.ip.value = param.ip
            controller.superNetIFSettings.mask.value = param.mask
            controller.superNetIFSettings.gw.value = param.gw
            controller.superNetIFSettings.port.value = param.port
            // Committing after all five fields means the mode, address, mask, gateway and port are
            // applied as one group.
            controller.superNetIFSettings.commit()
        }
    }

}
