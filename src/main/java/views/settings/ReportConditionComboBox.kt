/*
 * Sets up a combo box of report condition types when invoked on it. Its value follows the settings
 * model, and each item is labelled through autoModeSetting.
 */
package views.settings

import com.rfid.reader.IReader.ReportConditionType
import javafx.scene.control.ComboBox
import tornadofx.bind
import tornadofx.cellFormat

class ReportConditionComboBox(private val autoModeSetting: AutoModeSetting) : (ComboBox<ReportConditionType>) -> Unit {
    override fun invoke(comboBox: ComboBox<ReportConditionType>) {
        comboBox.apply {
            // The selection follows reportCondition in the settings model, so the box shows the
            // stored setting.
            bind(autoModeSetting.settings.reportConditionSettingModel.reportCondition)
            with(autoModeSetting) {
                // Shows each type through desc() rather than its enum name.
                cellFormat {
                    text = autoModeSetting.desc(it)
                }
            }
        }
    }
}
