/*
 * Relays a 4G parameter reply: the settings update is queued on the JavaFX thread, then the result
 * is passed on unchanged.
 */
package controllers

import com.rfid.reader.IReader

import tornadofx.runLater

internal class Get4GParamCallback(private val callback: (Boolean, IReader.GsmNetParam?, String) -> Unit, private val controller: ReaderController) : (Boolean, IReader.GsmNetParam?, String) -> Unit {

	override fun invoke(success: Boolean, param: IReader.GsmNetParam?, message: String) {
		runLater(Update4GSettingsAction(success, param, controller))
		callback(success, param, message)
	}
}
