/*
 * Schedules WorkModeApplier on the JavaFX thread with the result, then calls the caller's callback
 * straight away with the same result, work mode and message.
 */
package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

class WorkModeCallback(
    private val callback: (Boolean, IReader.WorkMode?, String) -> Unit,
    private val controller: ReaderController
):  (
    Boolean, IReader.WorkMode?, String
) -> Unit {
    override fun invoke(
        result: Boolean, workMode: IReader.WorkMode?, message: String
    ) {
        runLater(WorkModeApplier(result, controller, workMode))
        callback(result, workMode, message)
    }
}
