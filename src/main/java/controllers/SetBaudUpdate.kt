package controllers

import com.rfid.reader.IReader

/**
 * Update baud of model after success
 * @param port port whose baud was set
 * @param controller readerController to access models
 * @param baud new baud of the port
 */
class SetBaudUpdate(private val port: IReader.Port, private val controller: ReaderController, private val baud: IReader.Baud) : () -> Unit {
    /**
     * Update responsible class
     *
     */
    override fun invoke() {
        // Only RS232 and RS485 have a stored baud; any other port leaves the settings untouched.
        if(port == IReader.Port.RS232) {
            controller.settings.baudRs232.value = baud
            // Commit only the property that was just set.
            controller.settings.commit(controller.settings.baudRs232)
        } else if(port == IReader.Port.RS485) {
            controller.settings.baudRs485.value = baud
            controller.settings.commit(controller.settings.baudRs485)
        }
    }
}
