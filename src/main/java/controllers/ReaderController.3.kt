package controllers

import com.rfid.reader.IReader
import models.Device
import tornadofx.Controller
import tornadofx.format
import tornadofx.get
import tornadofx.runLater

/**
 * Runs each reader query in the connect sequence and reports its outcome for device through
 * updateConnectProgress.
 */
class ReaderController : Controller() {

    /**
     * Must be set before any init task runs, because every callback passes it to
     * updateConnectProgress.
     */
    lateinit var device: Device
    /**
     * Holds the string from the most recent callback, whether that query succeeded or failed.
     * Reading it before any callback has run throws UninitializedPropertyAccessException.
     */
    private lateinit var lastErr: String

    internal fun initGetWgOptionTask() {
        getWg { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_wg_ok"])
            } else {
                // On failure, the reader's error string is formatted into the localized message.
                this.updateConnectProgress(device, true, true, messages.format("msg_get_wg_fail", s))
            }
            // This is overwritten on success too, so it reflects only the latest query.
            lastErr = s
        }

    }

    internal fun initGetReportConditionTask() {
        getReportCondition { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_report_condition_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_report_condition_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetReportFieldTask() {
        getReportFileds { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_report_field_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_report_field_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetReportPortTask() {
        // Unlike the other tasks, no callback is given here, so no progress message is sent and
        // lastErr keeps its previous value.
        getAllReportPort()
    }

    internal fun initGetNetReportTask() {

    }

    internal fun initGetInventoryAntsTask() {
        getInventoryAnts { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_inventory_ants_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_inventory_ants_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetFastTidTask() {
        getFastTid { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_enable_fast_tid_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_enable_fast_tid_fail", s))
            }
            lastErr = s
        }
    }


    internal fun initGetTagAgTask() {

    }

    internal fun initGetAlarmTask() {
        getAlarm { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_alarm_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_alarm_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetFilterTask() {
        getFilter { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_filter_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_filter_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGetFreqOptionTask() {
        getUserFreq { ok, _, err ->
            if (ok) {
                this.updateConnectProgress(device, true, true, messages["msg_get_freq_param_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_freq_param_fail", err))
            }
            lastErr = err
        }

    }


    internal fun initGet485BaudTask() {
        // This is the same query as initGet232BaudTask; only the port differs.
        getBaud(IReader.Port.RS485) { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_485_baud_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_485_baud_fail", s))
            }
            lastErr = s
        }
    }

    internal fun initGet232BaudTask() {
        getBaud(IReader.Port.RS232) { b, _, s ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_232_baud_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_232_baud_fail", s))
            }
            lastErr = s
        }
    }


    internal fun initGetMacTask() {
        getMac { b, _, s1 ->
            if (b) {
                this.updateConnectProgress(device, true, true, messages["msg_get_mac_ok"])
            } else {
                this.updateConnectProgress(device, true, true, messages.format("msg_get_mac_fail", s1))
            }
            lastErr = s1
        }
    }


    internal fun initGetNetworkParameterTask() {
        // The super network interface settings already hold the parameters, so the reader is not queried
        if (superNetIFSettings.available.value) {
            this.updateConnectProgress(device, true, true, messages["msg_get_network_parameters_ok"])
        } else {
            getNetworkParam { b, networkParam, s ->
                if (b) {
                    runLater {
                        // Applied later on the JavaFX application thread, so the progress message
                        // below may be sent before the parameters are applied.
                        applyNetworkParam(this, networkParam)
                    }
                    this.updateConnectProgress(device, true, true, messages["msg_get_network_parameters_ok"])
                } else {
                    this.updateConnectProgress(device, true, true, messages.format("msg_get_network_parameters_fail", s))
                }
                lastErr = s
            }
        }
    }

}
