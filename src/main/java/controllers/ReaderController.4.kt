package controllers

import com.rfid.reader.APIResponse
import com.rfid.reader.IReader
import com.rfid.reader.vup.RS485Client
import com.rfid.reader.vup.Rs232Client
import com.rfid.reader.vup.TCPClient
import com.rfid.reader.vup.UDPClient
import javafx.application.Platform
import models.Device
import models.errString
import tornadofx.Controller
import tornadofx.Scope
import tornadofx.format
import tornadofx.get

class ReaderController: Controller() {
    private val lock = kotlin.Any()
    private val stepNum = 0.0
    private var step = 0.0
    private var connectProgress = 0.0
    lateinit var device: Device
    lateinit var lastErr: String

    internal fun initGetHBTask() {
        getHeartbeat { b, _, s ->
            if (b) {
                // Both outcomes are reported as a connected, still-initializing event. Only the
                // message differs.
                updateConnectProgress(device, true, true, messages["msg_get_hb_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_hb_fail", s))
            }
            // On success this is the empty string, because apiCall passes "" when the call
            // succeeds.
            lastErr = s
        }
    }

    internal fun initGetReaderTimeTask() {
        getTime { b, _, s ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_time_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_time_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetVersionTask() {
        getVersion { b, _, s1 ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_version_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_version_fail", s1))
            }
            lastErr = s1
        }
    }

    internal fun initGet485Address() {
        getRs485Address { b, _, s ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_485_address_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_485_address_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetRelayCount() {
        getRelayCount { b, _, s ->
            if (b) {
                updateConnectProgress(device, true, true, messages["msg_get_relay_num_ok"])
                // Relay statuses are only queried after the relay count has been read and stored.
                getAllRelayStatus()
            } else {
                updateConnectProgress(device, true, true, messages.format("msg_get_relay_num_fail", s))
            }
            lastErr = s
        }
    }

    fun connectTCP(device: Device, callback: (Boolean) -> Unit = {}) {
        val reader = TCPClient(device.ip, device.portTCP)
        connect(device, reader, callback)
    }

    fun connectUDP(device: Device, callback: (Boolean) -> Unit = {}) {
        val reader = UDPClient(device.ip, device.portUDP)
        connect(device, reader, callback)
    }

    fun connectRs232(device: Device, callback: (Boolean) -> Unit = {}) {
        val reader = Rs232Client(device.rs232Com, device.rs232Baud)
        this.connect(device, reader, callback)
    }

    fun connectRs485(device: Device, callback: (Boolean) -> Unit = {}) {
        // This is the only transport whose client also takes the device's bus address.
        val reader = RS485Client(device.rs485Com, device.rs485Baud, device.address)
        this.connect(device, reader, callback)
    }

    fun getReaderName(callback: (Boolean, String?, String) -> Unit) {
        apiCall({
            vupClient.readerName
        }, {b, r, msg ->
            if (b) {
                // Settings change only when the read succeeds. A failed read leaves the cached
                // name as it was.
                settings.readerName.value = r

                settings.commit(settings.readerName)
            }
            callback(b, r, msg)
        })
    }

    fun setReaderName(name: String, callback: (Boolean, Void?, String) -> Unit)
            = apiCall({vupClient.setReaderName(name)}, {b, r, msg ->
        if (b) {
            // This caches the requested name rather than reading it back, and only after the
            // reader accepts it.
            settings.readerName.value = name

            settings.commit(settings.readerName)
        }
        callback(b, r, msg)
    })

    private fun updateConnectProgress(device: Device, initializing: Boolean, connectSuccess: Boolean, msg: String,
                                      progress: Double = connectProgress, scope: Scope? = null) {
        val e = DeviceConnectEvent(device = device, success = connectSuccess, initializing = initializing, msg = msg,
                scope = scope, progress = progress)
        fire(e)
    }

    /**
     * Reader commands are serialized on one lock, so only one op talks to the device at a time.
     * Callers must run off the JavaFX thread; on that thread this throws instead of calling back.
     * On success the message is empty; on failure the result is null and the message comes from
     * errString.
     */
    private fun <T> apiCall(op: () -> APIResponse<T>, callback: (Boolean, T?, String) -> Unit) {
        val x = synchronized(lock){
            op()
        }
        if (Platform.isFxApplicationThread()) {
            throw RuntimeException("controllers.ReaderController.apiCall must be called on Working Thread but called in" +
                    "application thread")
        }
        if (x.isSuccess) {
            callback(true, x.result(), "")
        } else {
            callback(false, null, errString(this, x.errorMessage))
        }
    }

    private fun increaseProgress() {
        step++
        connectProgress = step / stepNum
    }

    private fun getRelayCount(callback: (Boolean, Int?, String) -> Unit)
            = apiCall({vupClient.relayNumber}, {b, r, msg ->
        if (b) {
            settings.relayNum.value = r

            settings.commit(settings.relayNum)

            // defaultOnStatus
            val onStatus = "0".repeat(settings.relayNum.value)

            settings.onStatus.value = onStatus
            settings.commit(settings.onStatus)


            // defaultOffStatus
            val offStatus = "1".repeat(settings.relayNum.value)
            settings.offStatus.value = offStatus
            settings.commit(settings.offStatus)

            // defaultCurrStatus
            val currStatus = offStatus

            settings.currStatus.value = currStatus
            settings.commit(settings.currStatus)

        }
        callback(b, r, msg)
    })

    fun getPower(i: Int, callback: (Boolean, Byte?, String) -> Unit) {
        // The index is narrowed to a byte, so values outside -128..127 wrap.
        apiCall({vupClient.getPower(i.toByte())}, callback)
    }

    fun setPower(i: Int, power: Int, callback: (Boolean, Void?, String) -> Unit) {
        // Both arguments are narrowed to bytes. For example, a power of 300 is sent as 44.
        apiCall({vupClient.setPower(i.toByte(), power.toByte())}, callback)
    }

    internal fun updateFreq(frequencyOption: IReader.FrequencyOption) {
        settings.apply {
            freqSpace.value = frequencyOption.freqSpace
            startFreqSeq.value = frequencyOption.startFreqSeq
            endFreqSeq.value = frequencyOption.endFreqSeq
            freqCount.value = frequencyOption.freqCount
            startFreq.value = frequencyOption.startFreq
            freqSettingType.value = frequencyOption.settingType
            region.value = frequencyOption.region
            // All seven frequency fields are committed in one call after they are all assigned.
            commit(freqSpace, startFreqSeq, endFreqSeq, freqCount, startFreq, freqSettingType, region)
        }
    }

    fun getUserFreq(callback: (Boolean, IReader.FrequencyOption?, String) -> Unit) {
        apiCall({vupClient.userFreq}, { b, frequencyOption, s ->
            if (b && frequencyOption != null) {
                updateFreq(frequencyOption)
            }
            callback.invoke(b, frequencyOption, s)
        })
    }

    fun setUserFreq(option: IReader.FrequencyOption, callback: (Boolean, Void?, String) -> Unit)
        = apiCall({vupClient.setUserFreq(option)}, { b, r, msg ->
            if (b) {
                updateFreq(option)
            }
            callback(b, r, msg)
        })

    fun setBuzz(enable: Boolean, callback: (Boolean, Void?, String) -> Unit)
            = apiCall({vupClient.setBuzz(enable)}, { b, r, msg ->
        if (b) {
            settings.buzzEnable.value = enable

            settings.commit(settings.buzzEnable)
        }
        callback(b, r, msg)
    })

    fun getBuzz(callback: (Boolean, Boolean?, String) -> Unit)
            = apiCall({vupClient.buzz}, { b, r, msg ->
        if (b) {
            settings.buzzEnable.value = r

            settings.commit(settings.buzzEnable)
        }
        callback(b, r, msg)
    })


}
