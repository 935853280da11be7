/*
 * Holds a reader's editable settings as observable properties for the UI, grouped as device info,
 * communication, radio, heartbeat, network, identification, reporting, WG, sending, filtering,
 * alarm and relay. Each value is made through the view model's bind, so its edits are tracked as
 * dirty until commit or rollback. Sub-models for reporting, triggers, filtering and relay come
 * from inject, so they are shared within the scope. The alarm filter is built directly, and
 * isAutoMode reads workMode's dirty state.
 */
package models

import com.rfid.reader.IReader
import java.util.Date
import javafx.beans.property.ListProperty
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleListProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.ItemViewModel
import tornadofx.observableListOf

class SettingsModel : ItemViewModel<Settings>() {
    // 关于设备
    val equipmentMode = bind { SimpleStringProperty() }
    val id = bind { SimpleStringProperty() }
    val version = bind { SimpleStringProperty() }
    /**
     * buzzStatus starts as true, while the other boolean properties start as false.
     */
    val buzzStatus = bind { SimpleBooleanProperty(true) }
    val time = bind { SimpleObjectProperty<Date>() }
    val antCount = bind { SimpleIntegerProperty() }
    /**
     * The integer properties read 0 until a value is set, so 0 here can also mean nothing has been
     * loaded yet.
     */
    val rs485Address = bind { SimpleIntegerProperty() }
    val mac = bind { SimpleStringProperty() }

    // 通信参数
    val baudRs232 = bind { SimpleObjectProperty<IReader.Baud>() }
    val baudRs485 = bind { SimpleObjectProperty<IReader.Baud>() }
    /**
     * isAutoMode at the end of the class reads this property, so it only reports automatic mode
     * once a non-command work mode has been committed.
     */
    val workMode = bind { SimpleObjectProperty<IReader.WorkMode>() }

    // 射频设置
    val region = bind { SimpleObjectProperty<IReader.FreqRegion>() }
    val freqSpace = bind { SimpleIntegerProperty() }
    val startFreqSeq = bind { SimpleIntegerProperty() }
    val endFreqSeq = bind { SimpleIntegerProperty() }
    val freqCount = bind { SimpleIntegerProperty() }
    /**
     * Each of these radio values is stored on its own, and the model never works out one from
     * another.
     */
    val startFreq = bind { SimpleIntegerProperty() }

    // 频率表
    val freqSettingType = bind { SimpleObjectProperty<IReader.FreqSettingType>() }


    // 心跳包
    val heartbeatEnable = bind { SimpleBooleanProperty() }
    val heartbeatInterval = bind { SimpleIntegerProperty() }
    val heartbeatData = bind { SimpleStringProperty() }

    // 设置配置信息
    val ip = bind {SimpleStringProperty()}
    val mask = bind {SimpleStringProperty()}
    val gateway = bind {SimpleStringProperty()}
    val port = bind {SimpleIntegerProperty()}

    // 识别参数
    val tagShowOnce = bind { SimpleBooleanProperty() }
    val agLessTag = bind { SimpleBooleanProperty() }
    val agIsFastTIDUSER = bind { SimpleBooleanProperty() }
    val agIsFastAntSwitch = bind { SimpleBooleanProperty() }
    val isFastTIDEnabled = bind { SimpleBooleanProperty() }
    /**
     * The explicit ListProperty type keeps list operations on inventoryAnts; the property holds a
     * list, so setAll has somewhere to go.
     */
    val inventoryAnts: ListProperty<Int> = bind { SimpleListProperty<Int>(observableListOf()) }

    // 数据接收
    val reportNetIP = bind { SimpleStringProperty() }
    val reportNetPort = bind { SimpleIntegerProperty() }
    val reportNetProtocol = bind { SimpleObjectProperty<IReader.TransportProtoType>() }
    /**
     * inject resolves lazily on first access and returns the instance held in the component's
     * scope, so other views in that scope see the same sub-model.
     */
    val reportPortSettingModel: ReportPortSettingModel by inject()
    val reportFieldSettingModel: ReportFieldSettingModel by inject()
    val reportConditionSettingModel: ReportConditionSettingModel by inject()

    // 保存WG设置信息
    val wgWidth = bind { SimpleIntegerProperty() }
    val wgInterval = bind { SimpleIntegerProperty() }

    // 数据发送
    val triggerConditionSettingModel: TriggerConditionModel by inject()
    /**
     * wgAvailable is bound on its own, and this model does not tie it to wgWidth or wgInterval.
     */
    val wgAvailable = bind { SimpleBooleanProperty() }

    // 数据过滤
    val filterModel: FilterModel by inject()

    // alarm: its own instance, as an injected FilterModel would be the filterModel above
    val alarmModel = FilterModel()

    // relay
    val relayStatusModel: RelayStatusModel by inject()

    // Automatic mode: the work mode has no unsaved edits and is not command mode.
    val isAutoMode
        get() = isNotDirty(workMode) && workMode.value != IReader.WorkMode.CommandMode
}
