package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

/**
 * Call callback
 * @param callback base callback which is called after update
 * @param port port whose baud was set
 * @param controller readerController to access models
 * @param baud new baud of the port
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class SetBaudCallback(private val callback: (Boolean, Void?, String) -> Unit, private val port: IReader.Port, private val controller: ReaderController, private val baud: IReader.Baud) : (Boolean, Void?, String) -> Unit {
    /**
     * Enqueue model update on success and call base callback
     */
    override fun invoke(success: Boolean, value: Void?, message: String) {
        // A failed call queues no update, so the stored baud keeps its old value.
        if(success) {
            runLater(SetBaudUpdate(port, controller, baud))
        }
        // The base callback is called without waiting for the queued model update.
        callback(success, value, message)
    }
}
