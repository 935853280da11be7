/*
 * Relays a baud rate reply for one port, queuing the matching baud setting update on the JavaFX
 * thread before forwarding the result.
 */
package controllers

import com.rfid.reader.IReader

import tornadofx.runLater

internal class GetBaudCallback(private val callback: (Boolean, IReader.Baud?, String) -> Unit, private val port: IReader.Port, private val controller: ReaderController) : (Boolean, IReader.Baud?, String) -> Unit {

	override fun invoke(success: Boolean, baud: IReader.Baud?, message: String) {
		runLater(UpdateBaudAction(controller, success, port, baud))
		callback(success, baud, message)
	}
}
