/*
 * Hands the Wg result to WgApplier on the JavaFX thread, then immediately passes the unchanged
 * arguments to the caller's callback, even when the read failed.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class WgCallback(
    private val callback: (Boolean, IReader.WGOption?, String) -> Unit,
    private val controller: ReaderController
): (
   Boolean, IReader.WGOption?, String
) -> Unit {
    override fun invoke(
        result: Boolean, wgOption: IReader.WGOption?, message: String
    ) {
        runLater(WgApplier(result, wgOption, controller))

        callback(result, wgOption, message)
    }
}
