package controllers

import com.rfid.reader.IReader
import tornadofx.runLater

/**
 * Callback to manage model and trigger of after setFilter
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class SetFilterCallback(private val callback: (Boolean, Void?, String) -> Unit,
                        private val controller: ReaderController,
                        private val filter: IReader.Filter) : (Boolean, Void?, String) -> Unit {

    /**
     * Call base callback and enqueue update task
     */
    override fun invoke(success: Boolean, value: Void?, message: String) {
        // The update is queued on the UI thread; the base callback below does not wait for it to
        // apply.
        runLater(SetFilterUpdate(success, controller, filter))
        callback(success, value, message)
    }
}
