package controllers

import com.rfid.reader.IReader
import com.rfid.reader.IReader.HeartBeatOption
import com.rfid.reader.IReader.NetworkParam
import com.rfid.reader.IReader.RelayStatus
import java.util.Date
import tornadofx.Controller
import tornadofx.hex
import tornadofx.runLater

class ReaderController : Controller() {
    /**
     * Must be assigned before any request is made; every call below reads it inside its request
     * lambda.
     */
    lateinit var vupClient: IReader

    // Relays are numbered from 1 up to the configured count.
    fun getAllRelayStatus() {
        // A count of 0 gives an empty range 1..0, so no relay is queried.
        val count: Int = settings.relayStatusModel.count.value.toInt()
        for (i in 1..count) {
            // Each relay is queried on its own, and each result writes only its own slot, so the
            // order in which results arrive does not matter.
            getRelayStatus(i) { status, ret, _ ->
                runLater {
                    // Relay numbers start at 1 and the status list starts at 0. For example, relay
                    // 3 goes to index 2. The slot is written even when the call fails.
                    settings.relayStatusModel.status[i - 1].value = ret
                    if (!status) {
                        settings.setError("get relay status error on " + i)
                    }
                }
            }
        }
    }

    fun getRs485Address(callback: (Boolean, Int?, String) -> Unit) {
        apiCall<Int>({ -> vupClient.getRs485Address() },
                Rs485AddressCallback(callback, this))
    }

    fun setRs485Address(address: Int, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setRs485Address(address) },
                SetRs485AddressCallback(callback, this, address))
    }

    fun getAntNumber(callback: (Boolean, Int?, String) -> Unit) {
        apiCall<Int>({ -> vupClient.getAntNumber() },
                AntNumberCallback(callback, this))
    }

    fun getVersion(callback: (Boolean, String?, String) -> Unit) {
        apiCall<String>({ -> vupClient.getVersion() },
                VersionCallback(callback, this))
    }

    fun getMac(callback: (Boolean, String?, String) -> Unit) {
        apiCall<String>({ -> vupClient.getMac() },
                MacCallback(callback, this))
    }

    fun setMac(mac: String, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setMac(mac) },
                SetMacCallback(callback, this, mac))
    }

    fun getBaud(port: IReader.Port, callback: (Boolean, IReader.Baud?, String) -> Unit) {
        apiCall<IReader.Baud?>({ -> vupClient.getBaud(port) },
                BaudCallback(callback, port, this))
    }

    fun setBaud(port: IReader.Port, baud: IReader.Baud, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setBaud(port, baud) },
                SetBaudCallback(callback, port, this, baud))
    }

    fun getWorkMode(callback: (Boolean, IReader.WorkMode?, String) -> Unit) {
        apiCall<IReader.WorkMode?>({ -> vupClient.getWorkMode() },
                WorkModeCallback(callback, this))
    }

    fun getTime(callback: (Boolean, Date?, String) -> Unit) {
        apiCall<Date?>({ -> vupClient.getTime() },
                TimeCallback(callback, this))
    }

    fun setTime(time: Date, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setTime(time) },
                SetTimeCallback(callback, this, time))
    }

    fun getID(callback: (Boolean, String?, String) -> Unit) {
        apiCall<String>({ -> vupClient.getID() },
                IdCallback(callback, this))
    }

    fun getHeartbeat(callback: (Boolean, HeartBeatOption?, String) -> Unit) {
        apiCall<HeartBeatOption>({ -> vupClient.getHeartbeatOption() },
                HeartbeatCallback(callback, this))
    }

    /**
     * The defaults let a caller just switch enable. Those default values are still saved to the
     * model when the call succeeds.
     */
    fun setHeartbeat(enable: Boolean, data: String = "", interval: Int = 0, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ ->
            val hbr = HeartBeatOption()
            hbr.enable = enable
            hbr.payload = data
            hbr.interval = interval
            vupClient.setHeartbeatOption(hbr)
        }, { ret, response, msg ->
            runLater {
                // The model is changed and committed only when the reader accepts the setting. The
                // callback runs either way, on the UI thread.
                if (ret) {
                    settings.heartbeatModel.enable.value = enable
                    settings.heartbeatModel.data.value = data
                    settings.heartbeatModel.interval.value = interval
                    settings.heartbeatModel.commit()
                }
                callback(ret, response, msg)
            }
        })
    }

    fun getRelayStatus(seq: Int, callback: (Boolean, RelayStatus?, String) -> Unit) {
        // Relay get and set pass the caller's callback straight through and do not touch the
        // settings model.
        apiCall<RelayStatus>({ -> vupClient.getRelay(seq) }, callback)
    }

    fun setRelayStatus(seq: Int, status: RelayStatus, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setRelay(seq, status) }, callback)
    }

    fun getNetworkParam(callback: (Boolean, NetworkParam?, String) -> Unit) {
        apiCall<NetworkParam>({ -> vupClient.getNetworkParam() },
                NetworkParamCallback(callback, this))
    }

    fun setNetworkParam(ip: String, mask: String, gateway: String, port: Int, callback: (Boolean, Void?, String) -> Unit) {
        apiCall<Void>({ -> vupClient.setNetworkParam(NetworkParam(ip, mask, gateway, port)) },
                SetNetworkParamCallback(callback, this, ip, port, mask, gateway))
    }

    fun setWorkMode(mode: IReader.WorkMode,
                    callback: (Boolean, Void?, String) -> Unit = { _, _, _ -> }) {
        apiCall<Void>({ -> vupClient.setWorkMode(mode) },
                SetWorkModeCallback(callback, this, mode))
    }

    fun updateFilter(filter: IReader.Filter) {
        settings.filterModel.enable.value = filter.enable
        settings.filterModel.addr.value = filter.Addr
        settings.filterModel.len.value = filter.Len
        // Filter bytes are stored as an uppercase hex string, so bytes 0x0a and 0xff become
        // "0AFF".
        settings.filterModel.data.value = filter.Data.hex.uppercase()
        settings.filterModel.commit()
    }
}
