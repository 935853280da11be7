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

/**
 * Buffered editor for Settings: each bound property holds pending edits, tracked as dirty until
 * commit or rollback. isAutoMode relies on that dirty state for workMode.
 */
class SettingsModel : ItemViewModel<Settings>() {
    val equipmentMode = bind { SimpleStringProperty() }
    val id = bind { SimpleStringProperty() }
    val version = bind { SimpleStringProperty() }
    /**
     * Starts as true, so the buzzer reads as on before any value is loaded.
     */
    val buzzStatus = bind { SimpleBooleanProperty(true) }
    val time = bind { SimpleObjectProperty<Date>() }
    val antCount = bind { SimpleIntegerProperty() }
    val rs485Address = bind { SimpleIntegerProperty() }
    val mac = bind { SimpleStringProperty() }
    val baudRs232 = bind { SimpleObjectProperty<IReader.Baud>() }
    val baudRs485 = bind { SimpleObjectProperty<IReader.Baud>() }
    /**
     * Any edit here marks workMode dirty, which makes isAutoMode false until the edit is committed
     * or rolled back.
     */
    val workMode = bind { SimpleObjectProperty<IReader.WorkMode>() }
    val region = bind { SimpleObjectProperty<IReader.FreqRegion>() }
    val freqSpace = bind { SimpleIntegerProperty() }
    val startFreqSeq = bind { SimpleIntegerProperty() }
    val endFreqSeq = bind { SimpleIntegerProperty() }
    val freqCount = bind { SimpleIntegerProperty() }
    val startFreq = bind { SimpleIntegerProperty() }
    val freqSettingType = bind { SimpleObjectProperty<IReader.FreqSettingType>() }
    val heartbeatEnable = bind { SimpleBooleanProperty() }
    val heartbeatInterval = bind { SimpleIntegerProperty() }
    val heartbeatData = bind { SimpleStringProperty() }
    val ip = bind {SimpleStringProperty()}
    val mask = bind {SimpleStringProperty()}
    val gateway = bind {SimpleStringProperty()}
    val port = bind {SimpleIntegerProperty()}
    val tagShowOnce = bind { SimpleBooleanProperty() }
    val agLessTag = bind { SimpleBooleanProperty() }
    val agIsFastTIDUSER = bind { SimpleBooleanProperty() }
    val agIsFastAntSwitch = bind { SimpleBooleanProperty() }
    val isFastTIDEnabled = bind { SimpleBooleanProperty() }
    val inventoryAnts: ListProperty<Int> = bind { SimpleListProperty<Int>() }
    val reportNetIP = bind { SimpleStringProperty() }
    val reportNetPort = bind { SimpleIntegerProperty() }
    val reportNetProtocol = bind { SimpleObjectProperty<IReader.TransportProtoType>() }
    /**
     * Injected models are looked up lazily on first access and are shared within this model's
     * scope.
     */
    val reportPortSettingModel: ReportPortSettingModel by inject()
    val reportFieldSettingModel: ReportFieldSettingModel by inject()

    val reportConditionSettingModel: ReportConditionSettingModel by inject()
    val wgWidth = bind { SimpleIntegerProperty() }
    val wgInterval = bind { SimpleIntegerProperty() }

    val triggerConditionSettingModel: TriggerConditionModel by inject()

    val wgAvailable = bind { SimpleBooleanProperty() }

    val filterModel: FilterModel by inject()
    val alarmModel: FilterModel by inject()
    val relayStatusModel : RelayStatusModel by inject()

    // Automatic mode: the work mode has no unsaved edits and is not command mode.
    val isAutoMode
        get() = isNotDirty(workMode) && workMode.value != IReader.WorkMode.CommandMode
}
