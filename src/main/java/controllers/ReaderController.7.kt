package controllers

import cn.hutool.core.date.DateUnit
import cn.hutool.core.date.DateUtil
import com.rfid.reader.IReader
import com.rfid.reader.vup.VupClient
import java.util.Date
import javafx.beans.property.SimpleBooleanProperty
import javafx.collections.FXCollections
import javafx.collections.ObservableList
import models.AutoOutputItem
import tornadofx.Controller
import tornadofx.FX
import tornadofx.runLater
import util.hexByteArray

class ReaderController : Controller() {

    lateinit var vupClient: IReader

    val autoOutputData: ObservableList<AutoOutputItem> = FXCollections.observableArrayList()
    val distinctAutoData: ObservableList<AutoOutputItem> = FXCollections.observableArrayList()

    private var startInventoryTime = Date()
    private var lastInventorySize = 0

    fun setReportFileds(option: IReader.OutputFormatOption, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({ vupClient.setOutputFormat(option) }, { success, res, errorMsg ->
            callback(success, res, errorMsg)
        })
    }

    fun getReportCondition(callback: (Boolean, IReader.ReportCondition?, String) -> Unit) {
        apiCall({ vupClient.getReportCondition() }, { success, res, errorMsg ->
            callback(success, res, errorMsg)
        })
    }

    fun setReportCondition(reportCondition: IReader.ReportCondition, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({ vupClient.setReportCondition(reportCondition) }, { success, res, errorMsg ->
            callback(success, res, errorMsg)
        })
    }

    fun getWg(callback: (Boolean, IReader.WGOption?, String) -> Unit) {
        apiCall({ vupClient.getWGOption() }, { success, res, errorMsg ->
            callback(success, res, errorMsg)
        })
    }

    fun setWg(option: IReader.WGOption, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({ vupClient.setWGOption(option) }, { success, res, errorMsg ->
            callback(success, res, errorMsg)
        })
    }


    /**
     * Triggers are numbered 1..count inclusive, so a count of 0 sends no requests.
     */
    private fun getAllTriggerConditions() {
        (1..settings.triggerConditionSettingModel.count.value).forEach { trigger ->
            apiCall({ vupClient.getTriggerCondition(trigger) }, { success, res, errorMsg ->
                FX.runAndWait {
                    allTriggerConditionUpdate(success, trigger, res)
                }
            })
        }
    }

    fun getTriggerCondition(trigger: Int, callback: (Boolean, IReader.TriggerCondition?, String) -> Unit) {
        apiCall({ vupClient.getTriggerCondition(trigger) }, { success, res, errorMsg ->
            callback(success, res, errorMsg)
        })
    }

    fun setTriggerCondition(trigger: Int, triggerCondition: IReader.TriggerCondition, callback: (Boolean, Void?, String) -> Unit) {
        apiCall({ vupClient.setTriggerCondition(trigger, triggerCondition) }, { success, res, errorMsg ->
            callback(success, res, errorMsg)
        })
    }

    private fun getTriggerNumber(callback: (Boolean, Int?, String) -> Unit) {
        apiCall({ vupClient.getTriggerNumber() }, { success, number, errorMsg ->
            if (success) {
                // Blocks until triggerNumberUpdate has run on the FX thread, and only then are the
                // per-trigger reads issued. The callback fires whether or not the request
                // succeeded.
                FX.runAndWait {
                    triggerNumberUpdate(number)
                }
                getAllTriggerConditions()
            }
            callback(success, number, errorMsg)
        })
    }

    val inventorying = SimpleBooleanProperty(false)

    /**
     * true selects AutoMode and false selects CommandMode. The default callback discards the
     * result.
     */
    private fun startAuto(start: Boolean, callback: (Boolean) -> Unit = {}) {
        setWorkMode(if (start) IReader.WorkMode.AutoMode else IReader.WorkMode.CommandMode, { success, _, _ ->
            callback(success)
        })
    }

    fun startListenCurrentData(callback: (Boolean) -> Unit = {}) {
        // Record the start time and current row count so speed covers only this session's reads.
        startInventoryTime = Date()
        lastInventorySize = autoOutputData.size

        startAuto(true) {

            // Listening starts only if switching to AutoMode succeeded. On failure nothing listens
            // and no started action runs.
            if (it) {

                runLater {
                    listenCurrentStartedAction()
                }

                vupClient.listenCurrentConnectionAutoOutput { item ->
                    onAutoItem(item)
                }
            }
        }
    }

    fun stopListenCurrentData() {
        runLater {
            inventorying.value = false
        }
        // The output listener is stopped before the reader is switched back to CommandMode.
        vupClient.stopListenCurrentConnectionAutoOutput()
        startAuto(false)
    }

    fun stopListenUdp() {
        runLater {
            inventorying.value = false
        }
        VupClient.stopListenUdp(settings.reportNetIP.value, settings.reportNetPort.value)
        startAuto(false)
    }

    fun startListenUdp() {

        startInventoryTime = Date()
        lastInventorySize = autoOutputData.size

        startAuto(true) {

            if (it) {

                runLater {
                    listenUdpStartedAction()
                }

                VupClient.startListenUdp(udpReportOptionModel.ip.value, udpReportOptionModel.port.value) { item ->
                    onAutoItem(item)
                }
            }
        }
    }

    /**
     * Runs for each tag the listener reports. The row is built here, and every list and property
     * write is posted to the FX thread.
     */
    private fun onAutoItem(item: IReader.AutoModelResponseItem) {
        // Speed counts rows added since the session baseline, plus this one. With 49 new rows
        // after 2000 ms, (49 + 1) / 2.0 gives 25 tags/s. At 0 ms the division gives Infinity, and
        // toInt() turns that into Int.MAX_VALUE.
        val deltaMS = DateUtil.between(startInventoryTime, Date(), DateUnit.MS)
        // tags per second since the inventory started
        val speed = ((autoOutputData.size + 1 - lastInventorySize) /
                (deltaMS.toDouble() / 1000)).toInt()

        val o = AutoOutputItem().apply {
            EPC = item.EPC
            TID = item.TID
            USER = item.USER
            RSSI = item.RSSI
            TS = item.TS
            TagType = item.TagType
            Ant = item.Ant
            IP = item.IP
            ID = item.ID
            Custom0 = item.Custom0
            Custom1 = item.Custom1
            Custom2 = item.Custom2
            Custom3 = item.Custom3
            Custom4 = item.Custom4
            readCount = 1
        }

        runLater {
            autoOutputData.add(o)
            // one row per EPC: repeated reads update count, RSSI and timestamp
            distinctAutoData.find { it.EPC == o.EPC }?.let {
                // The same instance `o` sits in both lists when first added, so later reads also
                // raise that autoOutputData row's readCount.
                it.readCount++
                it.RSSI = o.RSSI
                it.TS = o.TS
            } ?: distinctAutoData.add(o)
            inventorySpeed.value = speed
        }
    }

    fun readTag6C(
        memory: IReader.MemoryBank,
        address: Int,
        len: Int,
        epc: String,
        password: String,
        callback: (Boolean, IReader.Tag?, String) -> Unit
    ) {
        apiCall({
            // toByte() keeps only the low 8 bits of address, so 256 becomes 0. epc and password
            // are sent as hex-decoded bytes.
            vupClient.read6C(memory, address.toByte(), len, epc.hexByteArray, password.hexByteArray)
        }, callback)
    }


}
