package models

import java.util.Date
import javafx.beans.property.ListProperty
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.ItemViewModel
import tornadofx.toProperty

/**
 * Each bind wraps one Settings field in a buffered property, so edits stay in the model until
 * commit and can be rolled back.
 */
class SettingsModel : ItemViewModel<Settings>() {
    // 关于设备
    val equipmentMode = bind { SimpleStringProperty(item.equipmentMode) }
    val id = bind { SimpleStringProperty(item.id) }
    val version = bind { SimpleStringProperty(item.version) }
    val buzzStatus = bind { SimpleBooleanProperty(item.buzzStatus) }
    val time = bind { SimpleObjectProperty<Date>(item.time) }
    val antCount = bind { SimpleIntegerProperty(item.antCount) }
    val rs485Address = bind { SimpleIntegerProperty(item.rs485Address) }
    val mac = bind { SimpleStringProperty(item.mac) }

    // 通信参数
    val baudRs232 = bind { SimpleObjectProperty(item.baudRs232) }
    val baudRs485 = bind { SimpleObjectProperty(item.baudRs485) }
    val workMode = bind { SimpleObjectProperty(item.workMode) }

    // 射频设置
    val region = bind { SimpleObjectProperty(item.region) }
    val freqSpace = bind { SimpleIntegerProperty(item.freqSpace) }
    val startFreqSeq = bind { SimpleIntegerProperty(item.startFreqSeq) }
    val endFreqSeq = bind { SimpleIntegerProperty(item.endFreqSeq) }
    val freqCount = bind { SimpleIntegerProperty(item.freqCount) }
    val startFreq = bind { SimpleIntegerProperty(item.startFreq) }

    // 频率表
    val freqSettingType = bind { SimpleObjectProperty(item.freqSettingType) }


    // 心跳包
    val heartbeatEnable = bind { SimpleBooleanProperty(item.heartbeatEnable) }
    val heartbeatInterval = bind { SimpleIntegerProperty(item.heartbeatInterval) }
    val heartbeatData = bind { SimpleStringProperty(item.heartbeatData) }

    // 设置配置信息
    val ip = bind { SimpleStringProperty(item.ip) }
    val mask = bind { SimpleStringProperty(item.mask) }
    val gateway = bind { SimpleStringProperty(item.gateway) }
    val port = bind { SimpleIntegerProperty(item.port) }

    // 识别参数
    val tagShowOnce = bind { SimpleBooleanProperty(item.tagShowOnce) }
    val agLessTag = bind { SimpleBooleanProperty(item.agLessTag) }
    val agIsFastTIDUSER = bind { SimpleBooleanProperty(item.agIsFastTIDUSER) }
    val agIsFastAntSwitch = bind { SimpleBooleanProperty(item.agIsFastAntSwitch) }
    val isFastTIDEnabled = bind { SimpleBooleanProperty(item.isFastTIDEnabled) }
    /**
     * The explicit ListProperty type keeps list operations on inventoryAnts; the list is wrapped
     * with toProperty rather than a Simple property.
     */
    val inventoryAnts: ListProperty<Int> = bind { item.inventoryAnts.toProperty() }

    // 数据接收
    val reportNetIP = bind { SimpleStringProperty(item.reportNetIP) }
    val reportNetPort = bind { SimpleIntegerProperty(item.reportNetPort) }
    val reportNetProtocol = bind {
        SimpleObjectProperty(item.reportNetProtocol)
    }
    /**
     * These injected models are separate scoped components, not bound fields of this item, so
     * committing or rolling back this model leaves them untouched.
     */
    val reportPortSettingModel: ReportPortSettingModel by inject()
    val reportFieldSettingModel: ReportFieldSettingModel by inject()
    val reportConditionSettingModel: ReportConditionSettingModel by inject()

    // 保存WG设置信息
    val wgWidth = bind { SimpleIntegerProperty(item.wgWidth) }
    val wgInterval = bind { SimpleIntegerProperty(item.wgInterval) }

    // 数据发送
    val triggerConditionSettingModel: TriggerConditionModel by inject()
    val wgAvailable = bind { SimpleBooleanProperty(item.wgAvailable) }

    // 数据过滤
    val filterModel: FilterModel by inject()

    // alarm
    val alarmModel: FilterModel by inject()

    // relay
    val relayStatusModel: RelayStatusModel by inject()
}
