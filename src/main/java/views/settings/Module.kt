/*
 * Turns reader work modes and frequency setting types into localized text from the calling
 * component's message bundle.
 */
package views.settings

import com.rfid.reader.IReader
import tornadofx.Component
import tornadofx.get

fun Component.desc(mode: IReader.WorkMode): String {
    // With no else branch, this when must cover every mode, so adding a mode needs a message key
    // here.
    return when (mode) {
        IReader.WorkMode.CommandMode -> messages["WorkMode.CommandMode"]
        IReader.WorkMode.AutoMode -> messages["WorkMode.AutoMode"]
        IReader.WorkMode.TriggerMode -> messages["WorkMode.TriggerMode"]
        // This mode reads its text from the AccessDoorTriggerMode key.
        IReader.WorkMode.BidirectionTriggerMode -> messages["WorkMode.AccessDoorTriggerMode"]
    }
}


fun Component.desc(type: IReader.FreqSettingType): String {
    return when (type) {
        IReader.FreqSettingType.InRegion -> messages["FreqSetType.Range"]
        IReader.FreqSettingType.User -> messages["FreqSetType.User"]
        // InRegionAuto uses the region label and InRegion uses the range label.
        IReader.FreqSettingType.InRegionAuto -> messages["FreqSetType.Region"]
    }
}
