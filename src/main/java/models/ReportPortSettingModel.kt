/*
 * Wraps a ReportPortSetting in a TornadoFX view model so form controls can edit its seven port
 * enable flags.
 */
package models

import javafx.beans.property.SimpleBooleanProperty
import tornadofx.ItemViewModel

class ReportPortSettingModel : ItemViewModel<ReportPortSetting>() {
    /**
     * bind links each property to the current item's field, and edits stay buffered until commit.
     */
    val rs232PortEnable: SimpleBooleanProperty = bind(ReportPortSetting::rs232PortEnable)
    val rs485PortEnable: SimpleBooleanProperty = bind(ReportPortSetting::rs485PortEnable)
    val rj45PortEnable: SimpleBooleanProperty = bind(ReportPortSetting::rj45PortEnable)
    val wg26PortEnable: SimpleBooleanProperty = bind(ReportPortSetting::wg26PortEnable)
    val wg34PortEnable: SimpleBooleanProperty = bind(ReportPortSetting::wg34PortEnable)
    val gsm4gPortEnable: SimpleBooleanProperty = bind(ReportPortSetting::gsm4gPortEnable)
    val wifiPortEnable: SimpleBooleanProperty = bind(ReportPortSetting::wifiPortEnable)

    init {
        // Gives the bound properties an item to read from before any other is assigned.
        item = ReportPortSetting()
    }
}
