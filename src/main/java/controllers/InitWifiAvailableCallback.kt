/*
 * Reports how reading the reader's Wi-Fi parameters went during connection. The returned WifiParam
 * is never stored, and on failure the reader's message follows the fail text after a colon.
 */
package controllers

import com.rfid.reader.IReader.WifiParam
import tornadofx.get

internal class InitWifiAvailableCallback(
    private val readerController: ReaderController
) : Function3<Boolean, WifiParam?, String, Unit> {
    override fun invoke(success: Boolean, param: WifiParam?, message: String) {
        if(success) {
            readerController.updateConnectProgress(
                readerController.device, true, true,
                readerController.messages["msg_get_wifi_param_ok"]
            )
        } else {
            readerController.updateConnectProgress(
                readerController.device, true, true,
                readerController.messages["msg_get_wifi_param_fail"] + ":" + message)
        }
    }
}
