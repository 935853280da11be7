/*
 * Exposes a ReportFieldSetting as bindable properties for a view, each bound with autocommit off,
 * so edits stay in the model until it is committed. The output format is the hub. Setting it
 * copies its field flags and its TID and User address and length into the matching properties.
 * Editing any of those properties writes the value back into whichever format object is current.
 * Both directions are wired in init, format-to-properties first.
 */
package models

import com.rfid.reader.IReader.OutputFormatOption
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.ItemViewModel
import tornadofx.onChange

// Report field toggles and the output format, bound to the item and kept in step with each other.
class ReportFieldSettingModel : ItemViewModel<ReportFieldSetting>() {

    //Epc字段
    val reportFiledEpcEnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledEpcEnable, false)

    //Tid字段
    val reportFiledTIDEnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledTIDEnable, false)

    //User字段
    val reportFieldUSEREnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFieldUSEREnable, false)

    //RSSI字段
    val reportFieldRSSIEnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFieldRSSIEnable, false)

    //时间戳字段
    val reportFiledTSEnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledTSEnable, false)

    //Tag Type字段
    val reportFiledTagTypeEnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledTagTypeEnable, false)

    //IP字段
    val reportFiledIPEnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledIPEnable, false)

    //用户自定义字段0
    val reportFiledUserDefine0Enable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledUserDefine0Enable, false)

    //用户自定义字段1
    val reportFiledUserDefine1Enable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledUserDefine1Enable, false)

    //用户自定义字段2
    val reportFiledUserDefine2Enable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledUserDefine2Enable, false)

    //用户自定义字段3
    val reportFiledUserDefine3Enable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledUserDefine3Enable, false)

    //用户自定义字段4
    val reportFiledUserDefine4Enable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledUserDefine4Enable, false)

    //Tid长度
    val reportFiledTidLen: SimpleIntegerProperty = bind(ReportFieldSetting::reportFiledTidLen, false)

    //Tid起始地址
    val reportFiledTidAddr: SimpleIntegerProperty = bind(ReportFieldSetting::reportFiledTidAddr, false)

    //User长度
    val reportFiledUserLen: SimpleIntegerProperty = bind(ReportFieldSetting::reportFiledUserLen, false)

    //User起始地址
    val reportFiledUserAddr: SimpleIntegerProperty = bind(ReportFieldSetting::reportFiledUserAddr, false)

    //输出格式
    val outputFormat: SimpleObjectProperty<OutputFormatOption> = bind(ReportFieldSetting::outputFormat, false)

    //天线字段
    val reportFiledAntEnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledAntEnable, false)

    //设备ID字段
    val reportFiledIDEnable: SimpleBooleanProperty = bind(ReportFieldSetting::reportFiledIDEnable, false)

    /**
     * Listeners are attached once for the model's lifetime and none are removed, so they keep
     * working across item changes.
     */
    init {
        // Runs whenever outputFormat receives a different value, pushing that format's state out
        // to every toggle and range property.
        outputFormat.onChange {
            // A null format leaves all toggles and ranges at their previous values instead of
            // clearing them.
            it?.let {
                // Each assignment here also triggers that toggle's own listener below, which
                // writes the same value back into it.format. Since outputFormat already holds it,
                // that write changes nothing. For example, if the new format has isEpc true and
                // the toggle was false, the toggle flips to true and then sets isEpc to true
                // again.
                reportFiledEpcEnable.value = it.format.isEpc
                reportFiledTIDEnable.value = it.format.isTid
                reportFieldUSEREnable.value = it.format.isUser
                reportFieldRSSIEnable.value = it.format.isRssi
                reportFiledTSEnable.value = it.format.isTs
                reportFiledTagTypeEnable.value = it.format.isTagType
                reportFiledIPEnable.value = it.format.isIp
                reportFiledAntEnable.value = it.format.isAnt
                reportFiledIDEnable.value = it.format.isId
                reportFiledUserDefine0Enable.value = it.format.isCustom0
                reportFiledUserDefine1Enable.value = it.format.isCustom1
                reportFiledUserDefine2Enable.value = it.format.isCustom2
                reportFiledUserDefine3Enable.value = it.format.isCustom3
                reportFiledUserDefine4Enable.value = it.format.isCustom4
                // The range values sit on the format option itself rather than on its format
                // flags, so they are copied from it directly.
                reportFiledUserLen.value = it.userLen
                reportFiledUserAddr.value = it.userAddr
                reportFiledTidAddr.value = it.tidAddr
                reportFiledTidLen.value = it.tidLen
            }
        }
        // Toggle edits change the current format object in place rather than replacing it, so the
        // outputFormat listener above does not run again and no loop forms. With no format, an
        // edit changes nothing.
        reportFiledEpcEnable.onChange { outputFormat.value?.format?.isEpc = (it) }
        reportFiledTIDEnable.onChange { outputFormat.value?.format?.isTid = (it) }
        reportFieldUSEREnable.onChange { outputFormat.value?.format?.isUser = (it) }
        reportFieldRSSIEnable.onChange { outputFormat.value?.format?.isRssi = (it) }
        reportFiledTSEnable.onChange { outputFormat.value?.format?.isTs = (it) }
        reportFiledTagTypeEnable.onChange { outputFormat.value?.format?.isTagType = (it) }
        reportFiledIPEnable.onChange { outputFormat.value?.format?.isIp = (it) }
        reportFiledAntEnable.onChange { outputFormat.value?.format?.isAnt = (it) }
        reportFiledIDEnable.onChange { outputFormat.value?.format?.isId = (it) }
        reportFiledUserDefine0Enable.onChange { outputFormat.value?.format?.isCustom0 = (it) }
        reportFiledUserDefine1Enable.onChange { outputFormat.value?.format?.isCustom1 = (it) }
        reportFiledUserDefine2Enable.onChange { outputFormat.value?.format?.isCustom2 = (it) }
        reportFiledUserDefine3Enable.onChange { outputFormat.value?.format?.isCustom3 = (it) }
        reportFiledUserDefine4Enable.onChange { outputFormat.value?.format?.isCustom4 = (it) }
        // Range edits likewise change the current format option in place. The property's number is
        // converted to Int before storing, and with no format the edit stays only in the model.
        reportFiledTidAddr.onChange { outputFormat.value?.tidAddr = it.toInt() }
        reportFiledTidLen.onChange { outputFormat.value?.tidLen = it.toInt() }
        reportFiledUserLen.onChange { outputFormat.value?.userLen = it.toInt() }
        reportFiledUserAddr.onChange { outputFormat.value?.userAddr = it.toInt() }
    }
}
