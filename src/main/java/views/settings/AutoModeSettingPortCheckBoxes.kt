/*
 * Fills a given row with seven checkboxes, one per report port. Each checkbox is bound both ways
 * to an enable property in the settings model's report-port model, so ticking a box updates the
 * model directly. The caller creates the row and passes it to invoke.
 */
package views.settings

import javafx.scene.layout.HBox
import tornadofx.checkbox
import tornadofx.get

internal class AutoModeSettingPortCheckBoxes(private val autoModeSetting: AutoModeSetting) : (HBox) -> Unit {
    override fun invoke(row: HBox) {
        with(row) {
            checkbox("RS232", property = autoModeSetting.settings.reportPortSettingModel.rs232PortEnable) {
            }
            checkbox("RS485", property = autoModeSetting.settings.reportPortSettingModel.rs485PortEnable) {
            }
            checkbox("RJ45", property = autoModeSetting.settings.reportPortSettingModel.rj45PortEnable) {
            }
            // Only the two Wiegand labels come from the message bundle; the other labels are fixed
            // text.
            checkbox(autoModeSetting.messages["wg26"], property = autoModeSetting.settings.reportPortSettingModel.wg26PortEnable) {
            }
            checkbox(autoModeSetting.messages["wg34"], property = autoModeSetting.settings.reportPortSettingModel.wg34PortEnable) {
            }
            checkbox("WIFI", property = autoModeSetting.settings.reportPortSettingModel.wifiPortEnable) {
            }
            checkbox("4G", property = autoModeSetting.settings.reportPortSettingModel.gsm4gPortEnable) {
            }
        }
    }
}
