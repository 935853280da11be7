package controllers

import com.rfid.reader.IReader

/**
 * Update report port of model after success
 * @param b success of the call of updateRes port
 * @param controller readerController to access models
 * @param port port to enable/disable or start stop
 * @param status value for this port
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class AllReportPortUpdate(private val b: Boolean,
                          private val controller: ReaderController,
                          private val port: IReader.Port,
                          private val status: Boolean) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        // Only a successful call changes the model; on failure the stored status of this port
        // stays as it was.
        if(b) {
            controller.updateReportPortStatus(port, status, !b)
        }
    }
}
