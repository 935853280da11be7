/*
 * Background disconnect step: stops current-data and UDP listening first, then disconnects the
 * client, yielding null when no client exists.
 */
package controllers

import com.rfid.reader.APIResponse
import tornadofx.FXTask

class DisconnectTask(private val controller: ReaderController) : (FXTask<*>) -> APIResponse<Void?>? {
    override fun invoke(task: FXTask<*>): APIResponse<Void?>? {
        controller.stopListenCurrentData()
        controller.stopListenUdp()
        return controller.device.vupClient?.disconnect()
    }
}
