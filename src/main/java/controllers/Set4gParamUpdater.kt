/*
 * After a successful write, copies the 4G address, port and mode that were sent into the settings,
 * then commits the whole model rather than a single field.
 */
package controllers

import com.rfid.reader.IReader.GsmNetParam
import models.NetMode

internal class Set4gParamUpdater(
    private val readerController: ReaderController,
    private val success: Boolean,
    private val param: GsmNetParam
) : Function0<Unit> {
    override fun invoke() {
        if(success) {
            readerController.g4Settings.ip.value = param.ip
            readerController.g4Settings.port.value = param.port
            // Mode 0 maps to UDP; any other value, for example 1, maps to TCP.
            readerController.g4Settings.mode.value =
                if(param.mode == 0) NetMode.udp
                else NetMode.tcp
            readerController.g4Settings.commit()
        }
    }
}
