package controllers

import com.rfid.reader.IReader
import com.rfid.reader.IReader.GsmNetParam
import com.rfid.reader.IReader.LockMemory
import com.rfid.reader.IReader.LockType
import com.rfid.reader.IReader.MemoryBank
import com.rfid.reader.IReader.SuperNetIFParam
import com.rfid.reader.IReader.Tag
import com.rfid.reader.IReader.UdpReportOption
import com.rfid.reader.IReader.WifiParam
import javafx.beans.binding.BooleanBinding
import javafx.beans.property.SimpleBooleanProperty
import tornadofx.Controller
import tornadofx.runLater
import util.hexByteArray

class ReaderController : Controller() {

    private val lock = Object()
    /**
     * Must be assigned before any reader call, or Kotlin throws
     * UninitializedPropertyAccessException. disconnect and the canListen bindings use
     * device.vupClient instead of this field.
     */
    lateinit var vupClient: IReader

    /**
     * Each call builds a new binding. The client-type check is fixed when the binding is built, so
     * later client changes need a fresh call; only model.state stays live.
     */
    val canListenRS232: () -> BooleanBinding = {
        SimpleBooleanProperty(device.vupClient is RS232Client).or(model.state.eq(ListenState.unlistened))
    }

    val canListenTcp: () -> BooleanBinding = {
        SimpleBooleanProperty(device.vupClient is TcpClient).or(model.state.eq(ListenState.unlistened))
    }

    val canListenUdp: () -> BooleanBinding = {
        SimpleBooleanProperty(device.vupClient is UDPClient).or(model.state.eq(ListenState.unlistened))
    }

    /**
     * Unlike the other operations, this calls the reader directly on the caller's thread and
     * invokes the callback before returning.
     */
    fun list6C(memory: MemoryBank, address: Int, len: Int, password: String, callback: (Boolean, List<Tag>?, String) -> Unit) {
        // toByte() keeps only the low 8 bits: 200 becomes -56 and 300 becomes 44.
        val rsp = vupClient.list6C(memory, address.toByte(), len, password.hexByteArray)
        if (rsp.isSuccess) {
            // On success the message is always empty; on failure the tag list is always null.
            callback(rsp.isSuccess, rsp.result(), "")
        } else {
            callback(rsp.isSuccess, null, rsp.errorMessage)
        }
    }

    fun writeTag6C(memory: MemoryBank, address: Int, epc: String, data: String, password: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.write6C(
                memory,
                address.toByte(),
                epc.hexByteArray,
                data.hexByteArray,
                password.hexByteArray
            )
        }, callback)
    }

    fun quickEpc(oldEpc: String, newEpc: String, password: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.quickWriteEpc(oldEpc.hexByteArray, newEpc.hexByteArray, password.hexByteArray)
        }, callback)
    }

    fun factory(callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.factory()
        }, callback)
    }

    fun restart(callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.reboot()
        }, callback)
    }

    fun resetWifi(callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.resetWifiSetting()
        }, callback)
    }

    fun disconnect() {
        runAsync {
            // If there is no client, the safe call skips disconnect, but the Disconnect event is
            // still fired.
            device.vupClient?.disconnect()
            fire(DeviceOperationEvent(device, DeviceOperationType.Disconnect))
            runLater { }
        }
    }

    fun kill(epc: String, password: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.kill6C(epc.hexByteArray, password.hexByteArray)
        }, callback)
    }

    fun lock(lockMemory: LockMemory, lockType: LockType, epc: String, password: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.lock6C(lockMemory, lockType, epc.hexByteArray, password.hexByteArray)
        }, callback)
    }

    /**
     * The default callback ignores the result, so callers can switch antennas without handling
     * errors.
     */
    fun setWorkAnt(i: Int, callback: (Boolean, Void?, String) -> Unit = { _, _, _ -> }) {
        apiCall({
            // The antenna index is truncated to a byte.
            vupClient.setWorkAnt(i.toByte())
        }, callback)
    }

    fun getWifiSettings(callback: (Boolean, WifiParam?, String) -> Unit) {
        apiCall({
            vupClient.wifiParam
        }, { success, wifiParam, message ->
            callback(success, wifiParam, message)
        })
    }

    fun setWifiSettings(param: WifiParam, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.setWifiParam(param)
        }, { success, result, message ->
            callback(success, result, message)
        })
    }

    fun isWifiAvailable(callback: (Boolean, Boolean?, String) -> Unit) {
        apiCall({
            vupClient.isWifiAvailable
        }, { success, available, message ->
            callback(success, available, message)
        })
    }

    fun get4GParam(callback: (Boolean, GsmNetParam?, String) -> Unit) {
        apiCall({
            vupClient.gsmNetParam
        }, { success, gsmParam, message ->
            callback(success, gsmParam, message)
        })
    }

    fun set4GParam(param: GsmNetParam, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.setGsmNetParam(param)
        }, { success, result, message ->
            callback(success, result, message)
        })
    }

    fun getSuperNetIFParam(callback: (Boolean, SuperNetIFParam?, String) -> Unit) {
        apiCall({
            vupClient.superNetIFParam
        }, { success, netIFParam, message ->
            callback(success, netIFParam, message)
        })
    }

    fun setSuperNetIFParam(param: SuperNetIFParam, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            vupClient.setSuperNetIFParam(param)
        }, { success, result, message ->
            callback(success, result, message)
        })
    }

    fun getUdpReportOption(callback: (Boolean, UdpReportOption?, String) -> Unit) {
        apiCall({
            vupClient.udpReportOption
        }, { success, option, message ->
            callback(success, option, message)
        })
    }

    fun setUdpReportOption(callback: (Boolean, Void?, String) -> Unit) {
        apiCall({
            // The option comes from udpReportOptionModel rather than a parameter, so the model
            // must already hold the values to send.
            vupClient.setUdpReportOption(UdpReportOption().apply {
                ip = udpReportOptionModel.ip.value
                port = udpReportOptionModel.port.value.toInt()
                enable = udpReportOptionModel.enable.value
            })
        }, { success, result, message ->
            callback(success, result, message)
        })
    }
}
