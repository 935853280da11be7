/*
 * Reports how reading the reader's tag algorithm went during connection. The algorithm itself is
 * ignored; only the success flag and the message are used.
 */
package controllers

import com.rfid.reader.IReader.TagAlgorithm
import tornadofx.format
import tornadofx.get

internal class InitTagAgTaskCallback(
    private val readerController: ReaderController
) : Function3<Boolean, TagAlgorithm?, String, Unit> {
    override fun invoke(success: Boolean, algorithm: TagAlgorithm?, message: String) {
        if(success) {
            readerController.updateConnectProgress(
                readerController.device, true, true,
                readerController.messages["msg_get_tag_alg_ok"]
            )
        } else {
            readerController.updateConnectProgress(
                readerController.device, true, true,
                readerController.messages.format("msg_get_tag_alg_fail", message)
            )
        }
        // The message is stored as the last error on both paths, so a successful read also
        // overwrites it.
        readerController.lastErr = message
    }
}
