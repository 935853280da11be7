/*
 * Flags the controller's current device as no longer connected.
 */
package controllers

internal class DisconnectDeviceAction(private val controller: ReaderController) : () -> Unit {
	override fun invoke() {
		controller.device.connected = false
	}
}
