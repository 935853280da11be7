package views

import controllers.DeviceConnectEvent

internal class DeviceDisconnectAction(private val e: DeviceConnectEvent) : Function0<Unit> {
    override fun invoke() {
        // This only clears the device's connected flag.
        e.device.connected = false
    }
}
