/*
 * Marks the device as connected and stores the reader it talks through.
 */
package controllers

import com.rfid.reader.IReader

import models.Device

internal class ConnectDeviceAction(private val device: Device, private val reader: IReader) : () -> Unit {

	override fun invoke() {
		device.vupClient = reader
		device.connected = true
	}
}
