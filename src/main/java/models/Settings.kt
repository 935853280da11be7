/*
 * Holds an RFID reader's identity and configuration as JavaFX observable properties. Nearly every
 * property is paired with a plain Kotlin accessor that delegates to it through TornadoFX
 * getValue/setValue, so UI bindings and code assignments share one stored value. Values start
 * empty, zero or false unless given an initial value, and the frequency setting type starts at
 * InRegionAuto. The port-enable flags have read-only accessors, so only their Property objects can
 * change them. The inventory antennas are kept in an observable list instead of a property.
 */
package models

import com.rfid.reader.IReader.Baud
import com.rfid.reader.IReader.FreqRegion
import com.rfid.reader.IReader.FreqSettingType
import com.rfid.reader.IReader.OutputFormatOption
import com.rfid.reader.IReader.TransportProtoType
import com.rfid.reader.IReader.WorkMode
import java.util.Date
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.getValue
import tornadofx.observableListOf
import tornadofx.setValue

class Settings {

    val equipmentModeProperty = SimpleStringProperty()
    /**
     * The accessor is nullable because a SimpleStringProperty created without an initial value
     * holds null, so reading it before anything is assigned returns null.
     */
    var equipmentMode: String? by equipmentModeProperty

    val idProperty = SimpleStringProperty()
    var id: String? by idProperty

    val versionProperty = SimpleStringProperty()
    var version: String? by versionProperty

    val buzzStatusProperty = SimpleBooleanProperty()
    /**
     * Boolean and Int accessors are never null: an unset SimpleBooleanProperty reads false and an
     * unset SimpleIntegerProperty reads 0.
     */
    var buzzStatus: Boolean by buzzStatusProperty

    val timeProperty = SimpleObjectProperty<Date>()
    var time: Date? by timeProperty

    val antCountProperty = SimpleIntegerProperty()
    /**
     * A count of 0 reads the same whether it was never set or was set to zero; the same holds for
     * rs485Address, port and the other Int fields without an initial value.
     */
    var antCount: Int by antCountProperty

    val triggerCountProperty = SimpleIntegerProperty(0)
    var triggerCount: Int by triggerCountProperty

    val rs485AddressProperty = SimpleIntegerProperty()
    var rs485Address: Int by rs485AddressProperty

    val macProperty = SimpleStringProperty()
    var mac: String? by macProperty

    val baudRs232Property = SimpleObjectProperty<Baud>()
    /**
     * The object property stays null until assigned, so callers must handle a null baud rate, as
     * with the other enum-typed settings.
     */
    var baudRs232: Baud? by baudRs232Property

    val baudRs485Property = SimpleObjectProperty<Baud>()
    var baudRs485: Baud? by baudRs485Property

    val workModeProperty = SimpleObjectProperty<WorkMode>()
    var workMode: WorkMode? by workModeProperty

    val regionProperty = SimpleObjectProperty<FreqRegion>()
    var region: FreqRegion? by regionProperty

    /**
     * These five frequency values all start at an explicit 0, which is also what an unset
     * SimpleIntegerProperty holds.
     */
    val freqSpaceProperty = SimpleIntegerProperty(0)
    var freqSpace: Int by freqSpaceProperty

    val startFreqSeqProperty = SimpleIntegerProperty(0)
    var startFreqSeq: Int by startFreqSeqProperty

    val endFreqSeqProperty = SimpleIntegerProperty(0)
    var endFreqSeq: Int by endFreqSeqProperty

    val freqCountProperty = SimpleIntegerProperty(0)
    var freqCount: Int by freqCountProperty

    val startFreqProperty = SimpleIntegerProperty(0)
    var startFreq: Int by startFreqProperty

    val freqSettingTypeProperty = SimpleObjectProperty<FreqSettingType>(FreqSettingType.InRegionAuto)
    /**
     * The property is declared nullable even though it starts at InRegionAuto, so assigning null
     * is accepted and stored.
     */
    var freqSettingType: FreqSettingType? by freqSettingTypeProperty

    val heartbeatEnableProperty = SimpleBooleanProperty()
    var heartbeatEnable: Boolean by heartbeatEnableProperty

    val heartbeatIntervalProperty = SimpleIntegerProperty()
    var heartbeatInterval: Int by heartbeatIntervalProperty

    val heartbeatDataProperty = SimpleStringProperty()
    var heartbeatData: String? by heartbeatDataProperty

    val ipProperty = SimpleStringProperty()
    var ip: String? by ipProperty

    val maskProperty = SimpleStringProperty()
    var mask: String? by maskProperty

    val gatewayProperty = SimpleStringProperty()
    var gateway: String? by gatewayProperty

    val portProperty = SimpleIntegerProperty()
    var port: Int by portProperty

    val agLessTagProperty = SimpleBooleanProperty()
    var agLessTag: Boolean by agLessTagProperty

    val agIsFastTIDUSERProperty = SimpleBooleanProperty()
    var agIsFastTIDUSER: Boolean by agIsFastTIDUSERProperty

    val agIsFastAntSwitchProperty = SimpleBooleanProperty()
    var agIsFastAntSwitch: Boolean by agIsFastAntSwitchProperty

    val isFastTIDEnabledProperty = SimpleBooleanProperty()
    var isFastTIDEnabled: Boolean by isFastTIDEnabledProperty

    /**
     * Because this is a var, assigning a new list replaces the object, and any view or listener
     * attached to the old list stops seeing changes; change the contents in place instead.
     */
    var inventoryAnts = observableListOf<Int>()

    val reportNetIPProperty = SimpleStringProperty()
    var reportNetIP: String? by reportNetIPProperty

    val reportNetPortProperty = SimpleIntegerProperty(0)
    var reportNetPort: Int by reportNetPortProperty

    val reportNetProtocolProperty = SimpleObjectProperty<TransportProtoType>()
    var reportNetProtocol: TransportProtoType? by reportNetProtocolProperty

    val rs232PortEnableProperty = SimpleBooleanProperty(false)
    /**
     * With a val, the delegate uses only getValue, so this flag changes only through
     * rs232PortEnableProperty; every port flag below follows the same pattern and starts false.
     */
    val rs232PortEnable: Boolean by rs232PortEnableProperty

    val rs485PortEnableProperty = SimpleBooleanProperty(false)
    val rs485PortEnable: Boolean by rs485PortEnableProperty

    val rj45PortEnableProperty = SimpleBooleanProperty(false)
    val rj45PortEnable: Boolean by rj45PortEnableProperty

    val wg26PortEnableProperty = SimpleBooleanProperty(false)
    val wg26PortEnable: Boolean by wg26PortEnableProperty

    val wg34PortEnableProperty = SimpleBooleanProperty(false)
    val wg34PortEnable: Boolean by wg34PortEnableProperty

    val gsm4gPortEnableProperty = SimpleBooleanProperty(false)
    val gsm4gPortEnable: Boolean by gsm4gPortEnableProperty

    val wifiPortEnableProperty = SimpleBooleanProperty(false)
    val wifiPortEnable: Boolean by wifiPortEnableProperty

    /**
     * The output format stays null until it is assigned.
     */
    val outputFormatProperty = SimpleObjectProperty<OutputFormatOption>()
    var outputFormat: OutputFormatOption? by outputFormatProperty

    val reportFiledTidLenProperty = SimpleIntegerProperty()
    /**
     * The TID and user lengths and addresses have no initial value, so each one reads 0 until it
     * is set.
     */
    var reportFiledTidLen: Int by reportFiledTidLenProperty

    val reportFiledTidAddrProperty = SimpleIntegerProperty()
    var reportFiledTidAddr: Int by reportFiledTidAddrProperty

    val reportFiledUserLenProperty = SimpleIntegerProperty()
    var reportFiledUserLen: Int by reportFiledUserLenProperty

    val reportFiledUserAddrProperty = SimpleIntegerProperty()
    var reportFiledUserAddr: Int by reportFiledUserAddrProperty

    val wgWidthProperty = SimpleIntegerProperty()
    /**
     * The width and interval settings read 0 until they are assigned.
     */
    var wgWidth: Int by wgWidthProperty

    val wgIntervalProperty = SimpleIntegerProperty()
    var wgInterval: Int by wgIntervalProperty

    val tagShowOnceProperty = SimpleBooleanProperty(false)
    /**
     * This flag starts at an explicit false, the same value an unset boolean property holds.
     */
    var tagShowOnce: Boolean by tagShowOnceProperty

    val wgAvailableProperty = SimpleBooleanProperty()
    var wgAvailable: Boolean by wgAvailableProperty
}
