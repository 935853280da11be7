/*
 * Marks the connect event's device as no longer connected when invoked.
 */
package views

import controllers.DeviceConnectEvent

internal class DeviceDisconnectAction(private val connectEvent: DeviceConnectEvent) : Function0<Unit> {
    override fun invoke() {
        connectEvent.device.connected = false
    }
}
