/*
 * Writes a successfully read baud rate into the settings field for its port and commits just that
 * field.
 */
package controllers

import com.rfid.reader.IReader

internal class UpdateBaudAction(private val controller: ReaderController,
                                private val success: Boolean,
                                private val port: IReader.Port,
                                private val baud: IReader.Baud?) : () -> Unit {

	override fun invoke() {
		if (success) {
			if (port == IReader.Port.RS232) {
				controller.settings.baudRs232.value = baud
				controller.settings.commit(controller.settings.baudRs232)
			} else if (port == IReader.Port.RS485) {
				controller.settings.baudRs485.value = baud
				controller.settings.commit(controller.settings.baudRs485)
			}
		}
	}
}
