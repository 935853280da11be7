/*
 * Wraps a Device for editing in a TornadoFX form: each field is bound to the matching Device
 * property, and initCom fills blank serial-port fields from the injected SerialPortController's
 * port list.
 */
package models

import controllers.SerialPortController
import tornadofx.ItemViewModel

class DeviceViewModel: ItemViewModel<Device>() {

    val ip = bind(Device::ipProperty, true)
    val portUDP = bind(Device::portUDPProperty, true)
    val portTCP = bind(Device::portTCPProperty, true)
    /**
     * The second argument false keeps this field buffered, so edits reach the Device only on
     * commit(), unlike the autocommitted fields around it.
     */
    val equipmentMode = bind(Device::equipmentModeProperty, false)
    val id = bind(Device::idProperty, true)
    val rs232Baud = bind(Device::rs232BaudProperty, true)
    val rs485Baud = bind(Device::rs485BaudProperty, true)
    val address = bind(Device::addressProperty, true)
    val rs232Com = bind(Device::rs232ComProperty, true)
    val rs485Com = bind(Device::rs485ComProperty, true)
    val connected = bind(Device::connectedProperty, true)
    val isAddedManually = bind(Device::isAddedManuallyProperty, true)
    val connectType = bind(Device::connectTypeProperty, true)
    val typeInternal = bind(Device::typeInternalProperty, true)

    private val serialPortController: SerialPortController by inject()

    // Picks the first available serial port for any COM field that is still empty
    fun initCom(){
            // With no ports listed, both fields stay empty; otherwise each blank field gets
            // ports[0].
            if (rs232Com.isEmpty.value && serialPortController.ports.isNotEmpty())
                rs232Com.value = serialPortController.ports[0]

            if (rs485Com.isEmpty.value && serialPortController.ports.isNotEmpty())
                rs485Com.value = serialPortController.ports[0]
    }

}
