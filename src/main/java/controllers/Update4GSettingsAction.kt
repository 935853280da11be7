/*
 * Copies a successful 4G parameter read into the controller's 4G settings and commits them; a
 * failure or null parameter leaves them untouched.
 */
package controllers

import com.rfid.reader.IReader

import models.NetMode

internal class Update4GSettingsAction(private val success: Boolean,
                                      private val gsmNetParam: IReader.GsmNetParam?,
                                      private val controller: ReaderController) : () -> Unit {

	override fun invoke() {
		if (success && gsmNetParam != null) {
			controller.g4Settings.ip.value = gsmNetParam.ip
			controller.g4Settings.port.value = gsmNetParam.port
			// Mode 0 maps to UDP; any other value, e.g. 1, maps to TCP.
			controller.g4Settings.mode.value = if (gsmNetParam.mode == 0) NetMode.udp else NetMode.tcp
			controller.g4Settings.commit()
		}
	}
}
