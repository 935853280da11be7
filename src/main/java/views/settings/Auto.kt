/*
 * Turns reader-setting enum values into display text by looking up keys of the form
 * "TypeName.constant" in the calling component's messages bundle, so the bundle needs one entry
 * per constant.
 */
package views.settings

import com.rfid.reader.IReader.ElectricalLevel
import com.rfid.reader.IReader.RelayControlType
import com.rfid.reader.IReader.ReportConditionType
import tornadofx.Component
import tornadofx.get

/**
 * The when has no else branch, so adding a RelayControlType constant stops compilation until a
 * branch and key are added here.
 */
fun Component.desc(type: RelayControlType): String {
    return when (type) {
        RelayControlType.NotControl -> messages["RelayControlType.NotControl"]
        RelayControlType.CloseWhenReadTag -> messages["RelayControlType.CloseWhenReadTag"]
        RelayControlType.CloseWhenAlarm -> messages["RelayControlType.CloseWhenAlarm"]
    }
}

/**
 * Keys keep the lowercase constant names, e.g. ElectricalLevel.high looks up
 * "ElectricalLevel.high".
 */
fun Component.desc(level: ElectricalLevel): String =
    when (level) {
        ElectricalLevel.high -> messages["ElectricalLevel.high"]
        ElectricalLevel.low -> messages["ElectricalLevel.low"]
    }

/**
 * Five branches; MODBUS keeps its uppercase spelling in the key.
 */
fun Component.desc(type: ReportConditionType): String =
    when (type) {
        ReportConditionType.ReportNow -> messages["ReportConditionType.ReportNow"]
        ReportConditionType.ReportInterval1 -> messages["ReportConditionType.ReportInterval1"]
        ReportConditionType.ReportInterval2 -> messages["ReportConditionType.ReportInterval2"]
        ReportConditionType.MODBUS -> messages["ReportConditionType.MODBUS"]
        ReportConditionType.ReportRealTime -> messages["ReportConditionType.ReportRealTime"]
    }
