package controllers

import com.rfid.reader.IReader
import java.util.Locale
import models.Device
import tornadofx.Controller
import tornadofx.format
import tornadofx.get
import tornadofx.runLater

// This file shows part 2 of the ReaderController class. This part holds the
// initialisation steps that query the reader (super net availability, id, model,
// antenna count, buzzer, device type, trigger number) and the connect routine
// with its port handling. The members below are declared in other parts and
// are used here:
//
// var vupClient: IReader
// fun getReaderName(callback: (Boolean, String?, String) -> Unit)
// fun updateConnectProgress(device: Device, initializing: Boolean, connectSuccess: Boolean, msg: String, progress: Double = 0.0, scope: Scope? = null)
// fun <T> apiCall(op: () -> APIResponse<T>, callback: (Boolean, T?, String) -> Unit)
// fun increaseProgress()
// fun getBuzz(callback: (Boolean, Boolean?, String) -> Unit)
// fun getAntNumber(callback: (Boolean, Int?, String) -> Unit)
// fun getID(callback: (Boolean, String?, String) -> Unit)
// fun setWorkMode(mode: IReader.WorkMode, callback: (Boolean, Void?, String) -> Unit)
// fun getTriggerNumber(callback: (Boolean, Int?, String) -> Unit)
// fun disconnect()
// fun getSuperNetIFParam(callback: (Boolean, IReader.SuperNetIFParam?, String) -> Unit)
class ReaderController : Controller() {
    lateinit var device: Device
    private var step: Double = 0.0
    var lastErr: String = ""

    private var shouldStartAutoMode: Boolean = false
    var lastMode: IReader.WorkMode? = null


    private fun isSuperNetIfAvailable(callback: (Boolean, Boolean?, String) -> Unit) =
        apiCall({ vupClient.isSuperNetIFAvailable() }, { b, i, s ->
            callback.invoke(b, i, s)
        })


    fun initGetTriggerNumberTask() = getTriggerNumber { b1, i, s1 ->
        if (b1) {
            updateConnectProgress(device, true, true, messages["msg_get_trigger_num_ok"])
        } else {
            updateConnectProgress(device, true, true, messages.format("msg_get_trigger_num_fail", s1))
        }
        lastErr = s1
    }


    fun initGetEModelTask() = getReaderName { b1, i, s1 ->
        if (b1) {
            // i.toString() gives the text "null" when the value is null.
            runLater { device.equipModel = i.toString() }
            updateConnectProgress(device, true, true, messages["msg_get_equip_model_ok"])
        } else {
            updateConnectProgress(device, true, true, messages.format("msg_get_equip_model_fail", s1))
        }
        lastErr = s1
    }

    fun initGetIdTask() =
        getID { b1, i, s1 ->
            if (b1) {
                runLater { device.deviceId = i.toString() }
                updateConnectProgress(device, true, true, messages["get_device_id_ok"])
            } else {
                updateConnectProgress(device, true, true, messages.format("get_device_id_fail", s1))
            }
            lastErr = s1
        }


    fun initGetAntCountTask() = getAntNumber { b1, i, s1 ->
        if (b1) {
            updateConnectProgress(device, true, true, messages["msg_get_ant_number_ok"])
        } else {
            updateConnectProgress(device, true, true, messages.format("msg_get_ant_number_fail", s1))
        }
        lastErr = s1
    }

    fun initGetBuzzTask() = getBuzz { b1, i, s1 ->
        if (b1) {
            updateConnectProgress(device, true, true, messages["msg_get_buzz_ok"])
        } else {
            updateConnectProgress(device, true, true, messages.format("msg_get_buzz_fail", s1))
        }
        lastErr = s1
    }


    fun initGetSuperNetIFAvailable() = isSuperNetIfAvailable { b1, i, s1 ->
        if (b1) {
            // Network parameters are read only when the reader reports true; false or null sends
            // no progress message.
            if (i == true) {
                getSuperNetIFParam { b, param, err ->
                    if (b) {
                        param?.apply {
                            tornadofx.runLater {
                                device.superIP = IP
                                device.netmask = Netmask
                                device.gateway = Gateway
                            }
                        }
                        updateConnectProgress(device, true, true, messages["msg_get_super_net_param_ok"])
                    } else {
                        updateConnectProgress(device, true, true, messages.format("msg_get_super_net_available_fail", err))
                    }
                    lastErr = err
                }
            }
        } else {
            updateConnectProgress(device, true, true, messages["msg_get_super_net_available_fail"] + ":" + s1)
        }
        lastErr = s1
    }

    /**
     * A failure here reports no progress message and leaves lastErr unchanged.
     */
    fun initGetDeviceType() = apiCall({ vupClient.getIT() }, { b1, i, s1 ->
        if (b1) {
            runLater { device.setRadioType(i) }
        }
    })


    private fun connectPort(device: Device, reader: IReader) {
        val connectRes = reader.connect()
        if (connectRes.isSuccess) {
            val msg = messages["msg_connect_ok"]
            updateConnectProgress(device, true, true, msg)

            // Device fields are written through runLater so they change on the JavaFX application
            // thread, since these tasks run inside runAsync.
            runLater {
                device.reader = reader
            }

            // device and vupClient are replaced only after a successful connect, so the following
            // init tasks query this reader.
            this.device = device
            vupClient = reader
        } else {
            val msg = messages["msg_connect_fail"]
            updateConnectProgress(device, false, false, msg, progress = 1.0)
            lastErr = "connect fail"
        }
    }

    private fun connect(
        device: Device,
        reader: IReader,
        callback: (Boolean) -> Unit = {}
    ) {
        step = 0.0
        lastErr = ""

        updateConnectProgress(device, true, false, messages.format("msg_prepare_to_connect", "", ""))

        // connectPort reports a failed connect only through lastErr, so it is cleared just above
        // and any non-empty value here means no reader is usable and initialisation is skipped.
        runAsync {
            connectPort(device, reader)

            if (lastErr.isEmpty() == false) {
                runLater { log.warning(lastErr) }
                return@runAsync
            }

            val tasks = listOf<() -> Unit>(
                { initGetIdTask() },
                { initGetEModelTask() },
                { initGetAntCountTask() },
                { initGetBuzzTask() },
                { initGetSuperNetIFAvailable() },
                { initGetDeviceType() },
                { initGetTriggerNumberTask() },
            )

            // Each task's callback stores its error text in lastErr. Only a message containing
            // "timeout", in any letter case, disconnects and aborts; other failures are reported
            // and the remaining tasks still run.
            for (t in tasks) {
                t.invoke()
                if (lastErr.lowercase(Locale.getDefault()).contains("timeout")) {
                    this@ReaderController.disconnect()
                    updateConnectProgress(device, false, false, messages.format("msg_set_work_mode_fail", ""))
                    runLater { log.warning(lastErr) }
                    return@runAsync
                }

                // Progress advances once per task that did not time out.
                increaseProgress()
            }

            // The previous work mode is restored only when auto mode is requested and a mode was
            // recorded; the result of setWorkMode is ignored.
            if (shouldStartAutoMode) {
                if (lastMode != null) {
                    setWorkMode(lastMode!!) { _, _, _ -> }
                }
            }

            updateConnectProgress(device, false, true, messages["msg_init_complete"], progress = 1.0, scope = scope)
        }
    }

}
