/*
 * Holds one set of report-field options as JavaFX observable properties, each paired with a plain
 * Kotlin var that reads and writes the same property through the tornadofx getValue/setValue
 * delegates. UI controls can bind to the property objects, while other code uses the vars; both
 * see the same value, so no syncing step is needed and no call order applies.
 */
package models

import com.rfid.reader.IReader.OutputFormatOption
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.getValue
import tornadofx.setValue

class ReportFieldSetting {
    /**
     * SimpleBooleanProperty() with no argument starts as false, so every enable flag here is off
     * until set.
     */
    val reportFiledEpcEnableProperty = SimpleBooleanProperty()
    /**
     * Assigning this var calls set on the property, which fires change listeners on anything bound
     * to reportFiledEpcEnableProperty.
     */
    var reportFiledEpcEnable: Boolean by reportFiledEpcEnableProperty

    val reportFiledTIDEnableProperty = SimpleBooleanProperty()
    var reportFiledTIDEnable: Boolean by reportFiledTIDEnableProperty

    val reportFieldUSEREnableProperty = SimpleBooleanProperty()
    var reportFieldUSEREnable: Boolean by reportFieldUSEREnableProperty

    val reportFieldRSSIEnableProperty = SimpleBooleanProperty()
    var reportFieldRSSIEnable: Boolean by reportFieldRSSIEnableProperty

    val reportFiledTSEnableProperty = SimpleBooleanProperty()
    var reportFiledTSEnable: Boolean by reportFiledTSEnableProperty

    val reportFiledTagTypeEnableProperty = SimpleBooleanProperty()
    var reportFiledTagTypeEnable: Boolean by reportFiledTagTypeEnableProperty

    val reportFiledIPEnableProperty = SimpleBooleanProperty()
    var reportFiledIPEnable: Boolean by reportFiledIPEnableProperty

    val reportFiledUserDefine0EnableProperty = SimpleBooleanProperty()
    var reportFiledUserDefine0Enable: Boolean by reportFiledUserDefine0EnableProperty

    val reportFiledUserDefine1EnableProperty = SimpleBooleanProperty()
    var reportFiledUserDefine1Enable: Boolean by reportFiledUserDefine1EnableProperty

    val reportFiledUserDefine2EnableProperty = SimpleBooleanProperty()
    var reportFiledUserDefine2Enable: Boolean by reportFiledUserDefine2EnableProperty

    val reportFiledUserDefine3EnableProperty = SimpleBooleanProperty()
    var reportFiledUserDefine3Enable: Boolean by reportFiledUserDefine3EnableProperty

    val reportFiledUserDefine4EnableProperty = SimpleBooleanProperty()
    var reportFiledUserDefine4Enable: Boolean by reportFiledUserDefine4EnableProperty

    /**
     * Integer properties start at 0 and accept any Int; nothing here checks the length or address
     * range.
     */
    val reportFiledTidLenProperty = SimpleIntegerProperty()
    var reportFiledTidLen: Int by reportFiledTidLenProperty

    val reportFiledTidAddrProperty = SimpleIntegerProperty()
    var reportFiledTidAddr: Int by reportFiledTidAddrProperty

    val reportFiledUserLenProperty = SimpleIntegerProperty()
    var reportFiledUserLen: Int by reportFiledUserLenProperty

    val reportFiledUserAddrProperty = SimpleIntegerProperty()
    var reportFiledUserAddr: Int by reportFiledUserAddrProperty

    /**
     * Starts as null, which is why the delegated var is typed OutputFormatOption? rather than
     * non-null.
     */
    val outputFormatProperty = SimpleObjectProperty<OutputFormatOption>()
    var outputFormat: OutputFormatOption? by outputFormatProperty

    /**
     * Passing false matches the no-argument default; the var's Boolean type is inferred from the
     * delegate.
     */
    val reportFiledAntEnableProperty = SimpleBooleanProperty(false)
    var reportFiledAntEnable by reportFiledAntEnableProperty

    val reportFiledIDEnableProperty = SimpleBooleanProperty(false)
    var reportFiledIDEnable by reportFiledIDEnableProperty
}
