/*
 * Copies a network parameter's IP and port onto the controller's device, using the single Port
 * value for both the TCP and the UDP port.
 */
package controllers

import com.rfid.reader.IReader

class NetworkParameterApplier(private val controller: ReaderController, private val networkParam: IReader.NetworkParam?) : () -> Unit {
    override fun invoke() {
        controller.device.ip = networkParam?.IP
        // A null parameter leaves the ip null and sets both ports to 0.
        controller.device.portTCP = networkParam?.Port ?: 0
        controller.device.portUDP = networkParam?.Port ?: 0
    }
}
