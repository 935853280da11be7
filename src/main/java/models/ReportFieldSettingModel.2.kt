package models

import com.rfid.reader.IReader.OutputFormatOption
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.ItemViewModel

// Observable properties that switch report fields on or off, plus the TID/User length and
// address settings and the output format.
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

}
