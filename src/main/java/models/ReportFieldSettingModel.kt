package models

import tornadofx.ItemViewModel
import tornadofx.onChange

// Report field toggles and the output format, bound to the item and kept in step with each other.
class ReportFieldSettingModel : ItemViewModel<ReportFieldSetting>() {

    val reportFiledEpcEnable = bind(ReportFieldSetting::reportFiledEpcEnable)
    val reportFiledTIDEnable = bind(ReportFieldSetting::reportFiledTIDEnable)
    val reportFieldUSEREnable = bind(ReportFieldSetting::reportFieldUSEREnable)
    val reportFieldRSSIEnable = bind(ReportFieldSetting::reportFieldRSSIEnable)
    val reportFiledTSEnable = bind(ReportFieldSetting::reportFiledTSEnable)
    val reportFiledTagTypeEnable = bind(ReportFieldSetting::reportFiledTagTypeEnable)
    val reportFiledIPEnable = bind(ReportFieldSetting::reportFiledIPEnable)
    val reportFiledUserDefine0Enable = bind(ReportFieldSetting::reportFiledUserDefine0Enable)
    val reportFiledUserDefine1Enable = bind(ReportFieldSetting::reportFiledUserDefine1Enable)
    val reportFiledUserDefine2Enable = bind(ReportFieldSetting::reportFiledUserDefine2Enable)
    val reportFiledUserDefine3Enable = bind(ReportFieldSetting::reportFiledUserDefine3Enable)
    val reportFiledUserDefine4Enable = bind(ReportFieldSetting::reportFiledUserDefine4Enable)
    val reportFiledTidLen = bind(ReportFieldSetting::reportFiledTidLen)
    val reportFiledTidAddr = bind(ReportFieldSetting::reportFiledTidAddr)
    val reportFiledUserLen = bind(ReportFieldSetting::reportFiledUserLen)
    val reportFiledUserAddr = bind(ReportFieldSetting::reportFiledUserAddr)
    val outputFormat = bind(ReportFieldSetting::outputFormat)
    val reportFiledAntEnable = bind(ReportFieldSetting::reportFiledAntEnable)
    val reportFiledIDEnable = bind(ReportFieldSetting::reportFiledIDEnable)

    init {
        // When a new format object is set, its field flags and TID/USER ranges are copied into the
        // toggles. A null format is skipped and the toggles keep their current values.
        outputFormat.onChange {
            it?.let {
                // Each assignment fires that toggle's listener below, which writes the same value
                // back into the format that is already current, so the echo stops there. Toggles
                // that already hold the new value do not fire at all.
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
                reportFiledUserLen.value = it.userLen
                reportFiledUserAddr.value = it.userAddr
                reportFiledTidAddr.value = it.tidAddr
                reportFiledTidLen.value = it.tidLen
            }
        }
        // Toggle edits change the current format object in place rather than replacing it, so the
        // outputFormat listener above does not run again and no loop forms.
        reportFiledEpcEnable.onChange { outputFormat.value.format.isEpc = (it) }
        reportFiledTIDEnable.onChange { outputFormat.value.format.isTid = (it) }
        reportFieldUSEREnable.onChange { outputFormat.value.format.isUser = (it) }
        reportFieldRSSIEnable.onChange { outputFormat.value.format.isRssi = (it) }
        reportFiledTSEnable.onChange { outputFormat.value.format.isTs = (it) }
        reportFiledTagTypeEnable.onChange { outputFormat.value.format.isTagType = (it) }
        reportFiledIPEnable.onChange { outputFormat.value.format.isIp = (it) }
        reportFiledAntEnable.onChange { outputFormat.value.format.isAnt = (it) }
        reportFiledIDEnable.onChange { outputFormat.value.format.isId = (it) }
        reportFiledUserDefine0Enable.onChange { outputFormat.value.format.isCustom0 = (it) }
        reportFiledUserDefine1Enable.onChange { outputFormat.value.format.isCustom1 = (it) }
        reportFiledUserDefine2Enable.onChange { outputFormat.value.format.isCustom2 = (it) }
        reportFiledUserDefine3Enable.onChange { outputFormat.value.format.isCustom3 = (it) }
        reportFiledUserDefine4Enable.onChange { outputFormat.value.format.isCustom4 = (it) }
        // Address and length are written by separate listeners, so changing both takes two updates
        // to the format.
        reportFiledTidAddr.onChange { outputFormat.value.tidAddr = it }
        reportFiledTidLen.onChange { outputFormat.value.tidLen = it }
        reportFiledUserLen.onChange { outputFormat.value.userLen = it }
        reportFiledUserAddr.onChange { outputFormat.value.userAddr = it }
    }
}
