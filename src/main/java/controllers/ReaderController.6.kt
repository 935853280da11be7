package controllers

import com.rfid.reader.IReader
import tornadofx.Controller
import tornadofx.hex
import tornadofx.runLater

class ReaderController : Controller() {
    /**
     * Must be assigned before any method here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vupClient: IReader
    /**
     * =========================================================================================
     * IReader
     * =========================================================================================
     */

    /*
     * 获取标签过滤信息
     *
     */
    fun getFilter(callback: (isSuccess: Boolean, value: IReader.Filter?, message: String) -> Unit) {
        apiCall({ vupClient.filter }, callback = { isSuccess, value, message ->
            callback(isSuccess, value, message)
        })
    }

    /*
     * 设置标签过滤信息
     *
     */
    fun setFilter(filter: IReader.Filter, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setFilter(filter) }, callback = { isSuccess, value, message ->
            callback(isSuccess, value, message)
        })
    }

    fun updateAlarm(filter: IReader.AlarmOption) {
        settings.run {
            alarmModel.enable.value = filter.enable
            alarmModel.addr.value = filter.Addr
            alarmModel.len.value = filter.Len
            // Bytes 0x0A, 0xFF are stored as "0AFF".
            alarmModel.data.value = filter.Data.hex.uppercase()
            // Commits the alarm fields so they become the new baseline for rollback.
            alarmModel.commit()
        }
    }

    /**
     * 获取标签过滤信息 ALARM
     *
     */
    fun getAlarm(callback: (isSuccess: Boolean, value: IReader.AlarmOption?, message: String) -> Unit) {
        // The model is updated only when the read succeeds with a non-null value.
        apiCall({ vupClient.alarm }, callback = { isSuccess, value, message ->
            if (isSuccess && value != null) updateAlarm(value)
            callback(isSuccess, value, message)
        })
    }

    /**
     * 设置标签过滤信息 ALARM
     *
     */
    fun setAlarm(filter: IReader.AlarmOption, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        // On success the model is taken from the argument, not re-read from the reader; on failure
        // the model is left unchanged.
        apiCall({ vupClient.setAlarm(filter) }, callback = { isSuccess, value, message ->
            if (isSuccess) updateAlarm(filter)
            callback(isSuccess, value, message)
        })
    }

    fun updateTagAg(tagAlgorithm: IReader.TagAlgorithm) {
        settings.run {
            agLessTag.value = tagAlgorithm.enableLessTagAlgorithm
            agIsFastTIDUSER.value = tagAlgorithm.enableFastTIDUser
            agIsFastAntSwitch.value = tagAlgorithm.enableFastAntSwitch
            // Commits only these three fields; other settings keep their pending state.
            commit(
                agLessTag,
                agIsFastTIDUSER,
                agIsFastAntSwitch
            )
        }
    }

    /*
     * 获取标签优化解决方案
     *
     */
    fun getTagAg(callback: (isSuccess: Boolean, value: IReader.TagAlgorithm?, message: String) -> Unit) {
        apiCall({ vupClient.tagAlgorithm }, callback = { isSuccess, value, message ->
            if (isSuccess && value != null) updateTagAg(value)
            callback(isSuccess, value, message)
        })
    }

    /*
     * 设置标签优化解决方案
     *
     */
    fun setTagAg(
        tagAlgorithm: IReader.TagAlgorithm,
        callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit
    ) {
        apiCall(
            { vupClient.setTagAlgorithm(tagAlgorithm) },
            callback = { isSuccess, value, message ->
                if (isSuccess) updateTagAg(tagAlgorithm)
                callback(isSuccess, value, message)
            }
        )
    }

    /*
     * 获取fastTID
     *
     */
    fun getFastTid(callback: (isSuccess: Boolean, value: Boolean?, message: String) -> Unit) {
        apiCall({ vupClient.fastTID }, callback = { isSuccess, value, message ->
            callback(isSuccess, value, message)
        })
    }

    /*
     * 设置fastTID
     *
     */
    fun setFastTid(enable: Boolean, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setFastTID(enable) }, callback = { isSuccess, value, message ->
            callback(isSuccess, value, message)
        })
    }

    /*
     * 获取继电器的控制方式
     *
     */
    fun getAuoRelayOption(
        relay: Int,
        callback: (isSuccess: Boolean, value: IReader.RelayOption?, message: String) -> Unit
    ) {
        // The caller's callback is passed straight through, with no model update.
        apiCall({ vupClient.getAutoRelayOption(relay) }, callback = callback)
    }

    /*
     * 设置继电器的控制方式
     *
     */
    fun setAutoRelayOption(relay: Int, option: IReader.RelayOption, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setAutoRelayOption(relay, option) }, callback = callback)
    }

    /*
     * 获取 Inventory 天线
     *
     */
    fun getInventoryAnts(callback: (isSuccess: Boolean, value: List<Int>?, message: String) -> Unit) {
        // the reader reports antennas as bytes; callers get them as ints
        apiCall({ vupClient.inventoryAnts }, callback = { isSuccess, value, message ->
            callback(isSuccess, value?.map { it.toInt() }, message)
        })
    }

    /*
     * 设置 Inventory 天线
     *
     */
    fun setInventoryAnts(ants: List<Int>, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        // Each antenna number is narrowed with toByte(), which wraps values outside -128..127,
        // e.g. 200 becomes -56 and 256 becomes 0. getInventoryAnts widens with toInt(), so 200
        // reads back as -56.
        apiCall(
            { vupClient.setInventoryAnts(ants.map { it.toByte() }.toByteArray()) },
            callback = { isSuccess, value, message ->
                callback(isSuccess, value, message)
            }
        )
    }

    /*
     * 获取回报端口
     *
     */
    fun getReportPort(port: IReader.Port, callback: (isSuccess: Boolean, value: Boolean?, message: String) -> Unit) {
        apiCall({ vupClient.getReportPort(port) }, callback = callback)
    }

    /*
     * 设置回报端口
     *
     */
    fun setReportPort(port: IReader.Port, status: Boolean, callback: (isSuccess: Boolean, value: Void?, message: String) -> Unit) {
        apiCall({ vupClient.setReportPort(port, status) }, callback = callback)
    }

    // Either restores the port's enable flag or commits the new status to the model.
    fun updateReportPortStatus(port: IReader.Port, status: Boolean?, rollback: Boolean) {
        // This `when` is an expression, so it must cover every Port; a new Port constant will not
        // compile until it gets a branch here and in setAllReportPort.
        val p = when (port) {
            IReader.Port.RS232 -> settings.reportPortSettingModel.rs232PortEnable
            IReader.Port.RS485 -> settings.reportPortSettingModel.rs485PortEnable
            IReader.Port.RJ45 -> settings.reportPortSettingModel.rj45PortEnable
            IReader.Port.WG26 -> settings.reportPortSettingModel.wg26PortEnable
            IReader.Port.WG34 -> settings.reportPortSettingModel.wg34PortEnable
            IReader.Port.WIFI -> settings.reportPortSettingModel.wifiPortEnable
            IReader.Port.GSM4G -> settings.reportPortSettingModel.gsm4gPortEnable
        }
        if (rollback) {
            // A failed read or write restores this field from the model's last committed value, so
            // a failed call never leaves an unsent or unread value showing.
            settings.rollback(p)
        } else {
            p.value = status
            settings.reportPortSettingModel.commit(p)
        }
    }

    fun getAllReportPort() {
        IReader.Port.values().forEach {
            // Sends one independent request per Port. The results are applied one by one, so some
            // ports may update while others roll back.
            getReportPort(it) { isSuccess, value, _ ->
                runLater {
                    // A failed read may deliver a null value; it is ignored because the rollback
                    // flag is then set.
                    updateReportPortStatus(it, value, !isSuccess)
                }
            }
        }
    }

    fun setAllReportPort(
        rs232: Boolean,
        rs485: Boolean,
        rj45: Boolean,
        wg26: Boolean,
        wg34: Boolean,
        wifi: Boolean,
        gsm4g: Boolean
    ) {
        IReader.Port.values().forEach {
            val status = when (it) {
                IReader.Port.RS232 -> rs232
                IReader.Port.RS485 -> rs485
                IReader.Port.RJ45 -> rj45
                IReader.Port.WG26 -> wg26
                IReader.Port.WG34 -> wg34
                IReader.Port.WIFI -> wifi
                IReader.Port.GSM4G -> gsm4g
            }
            // Each port's own status is captured here, so a success commits exactly the value that
            // was sent for that port.
            setReportPort(it, status) { isSuccess, _, _ ->
                runLater { updateReportPortStatus(it, status, !isSuccess) }
            }
        }
    }


    /*
     * 获取自定义回报字段
     *
     */
    fun getReportFileds(
        callback: (isSuccess: Boolean, value: IReader.OutputFormatOption?, message: String) -> Unit
    ) {
        apiCall({ vupClient.outputFormat }, callback = { isSuccess, value, message ->
            callback(isSuccess, value, message)
        })
    }

}
