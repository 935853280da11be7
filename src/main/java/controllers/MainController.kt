/*
 * Keeps the list of scanned and manually added devices and a scanning flag for the UI. It routes
 * selection, connection and disconnection through events and the shared DeviceViewModel. Scan
 * results arrive on a background callback and are merged into the list on the FX thread.
 * Connecting creates a new scope for each call, so each device gets its own ReaderController. The
 * removal methods clear the view model's item once that item is no longer in the list.
 */
package controllers

import com.rfid.reader.vup.VupClient
import javafx.beans.property.SimpleBooleanProperty
import javafx.collections.ObservableList
import models.ConnectType
import models.Device
import models.DeviceViewModel
import tornadofx.Controller
import tornadofx.Scope
import tornadofx.find
import tornadofx.observableListOf
import tornadofx.runLater

class MainController : Controller() {

    val scannedDevices = observableListOf<Device>()

    /**
     * Set true by startScan and cleared only after stopScan's background stop call returns.
     */
    val scanning = SimpleBooleanProperty()

    internal val deviceViewModel by inject<DeviceViewModel>()

    fun addNewManual() {
        val d = Device().apply { isAddedManually = true }
        scannedDevices.add(d)
        // The select event is deferred to a later FX pulse, so it is fired after this method has
        // returned.
        runLater { fire(DeviceOperationEvent(d, DeviceOperationType.Select)) }
    }

    fun startScan() {
        scanning.value = true
        runAsync {
            // The lambda runs once per reported device and copies its fields into a new Device;
            // TCP and UDP both take the single reported port.
            VupClient.startDeviceScan {
                val d = Device()
                d.id = it.id
                d.portTCP = it.port
                d.portUDP = it.port
                d.ip = it.ip
                d.address = it.addr485
                d.equipmentMode = it.mode
                d.rs232Baud = it.rs232Baud
                d.rs485Baud = it.rs485Baud
                d.typeInternal = it.ti.getTypeInternal()
                runLater {
                    // Duplicates are skipped when indexOf finds a match, so a device reported
                    // again is not re-added.
                    var idx = scannedDevices.indexOf(d)
                    if (idx == -1) {
                        scannedDevices.add(d)
                        // The first new device is auto-selected only while the view model holds no
                        // item.
                        if (deviceViewModel.isEmpty) fire(DeviceOperationEvent(d, DeviceOperationType.Select))
                    }
                }
            }
        }
    }

    fun stopScan() {
        // The ui block flips the flag back on the FX thread once stopDeviceScan completes.
        runAsync { VupClient.stopDeviceScan() } ui { scanning.value = false }
    }

    fun connect(device: Device, callback: (Boolean) -> Unit = {}) {
        // A fresh scope means find returns a ReaderController separate from those of other
        // connections.
        val myScope = Scope()
        val readerController = find<ReaderController>(myScope)
        when (device.connectType) {
            ConnectType.tcp -> readerController.connectTCP(device, callback)
            ConnectType.udp -> readerController.connectUDP(device, callback)
            ConnectType.rs232 -> readerController.connectRs232(device, callback)
            ConnectType.rs485 -> readerController.connectRs485(device, callback)
            else -> TODO()
        }
    }

    fun disconnect(device: Device) {
        runAsync {
            // If the device has no client, the Disconnect event and view-model reset still happen.
            device.vupClient?.disconnect()
            fire(DeviceOperationEvent(device, DeviceOperationType.Disconnect))

            runLater {
                deviceViewModel.connected.value = false
                // The commit pushes the connected flag from the view model into its bound item.
                deviceViewModel.commit(deviceViewModel.connected)
            }
        }
    }


    fun removeUnconnectedDevice() {
        // 移除未链接列表
        scannedDevices.removeIf { !it.connected }
        // If the selected device was just removed, the selection is cleared.
        if (!scannedDevices.contains(deviceViewModel.item)) {
            deviceViewModel.item = null
        }
    }

    fun removeDevice(device: Device) {
        scannedDevices.remove(device)
        if (deviceViewModel.item == device) deviceViewModel.item = null
    }
}
