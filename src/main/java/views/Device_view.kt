/*
 * Supplies an icon and a localized title for each tab type shown in the device view; titles come
 * from the calling component's message bundle.
 */
package views

import tornadofx.Component
import tornadofx.get
import util.autoIcon
import util.comIcon
import util.gearIcon
import util.inventoryIcon
import util.readCardIcon
import util.tagIcon

/**
 * Setting and SettingBasic each get their own gearIcon() call.
 */
val iconMap = mapOf(
    TabType.Setting to gearIcon(),
    TabType.Inventory to inventoryIcon(),
    TabType.Access to readCardIcon(),
    TabType.SettingBasic to gearIcon(),
    TabType.SettingCom to comIcon(),
    TabType.SettingModule to tagIcon(),
    TabType.SettingAuto to autoIcon()
)

/**
 * Top-level tabs use message keys named after the enum constant, while the settings sub-tabs use
 * separate title keys.
 */
fun Component.desc(tabType: TabType): String {
    return when (tabType) {
        TabType.Setting -> {
            messages["TabType.Setting"]
        }

        TabType.Inventory -> {
            messages["TabType.Inventory"]
        }

        TabType.Access -> {
            messages["TabType.Access"]
        }

        TabType.SettingBasic -> {
            messages["base_system_setting_title"]
        }

        TabType.SettingCom -> {
            messages["communication_setting_title"]
        }

        TabType.SettingModule -> {
            messages["rfid_module_setting_title"]
        }

        TabType.SettingAuto -> {
            messages["auto_mode_setting_title"]
        }

        else -> ""
    }
}
