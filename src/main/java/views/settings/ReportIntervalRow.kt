/*
 * Fills a row with a report-condition combo box, a label and a text field for the report interval,
 * all tied to the shared settings model.
 */
package views.settings

import com.rfid.reader.IReader.ReportConditionType
import javafx.scene.layout.HBox
import tornadofx.addClass
import tornadofx.bind
import tornadofx.combobox
import tornadofx.format
import tornadofx.get
import tornadofx.label
import tornadofx.textfield
import tornadofx.validator
import views.numberFormat

class ReportIntervalRow(private val autoMode: AutoModeSetting) : (HBox) -> Unit
{
    override fun invoke(hbox: HBox)
    {
        // Every ReportConditionType constant is offered, and ReportConditionComboBox sets up the
        // rest of the box.
        hbox.combobox(values = ReportConditionType.values().toList(), op = ReportConditionComboBox(autoMode))
        hbox.label(autoMode.messages.format("report_interval", ":"))
        hbox.textfield {
            addClass("duration_field")
            // numberFormat converts between the typed text and the model's interval, so edits go
            // straight into that model property.
            bind(autoMode.settings.reportConditionSettingModel.reportInterval, format = numberFormat)
            // SetReportConditionButton validates this field before anything is sent to the reader.
            validator(validator = ReportConditionValidator(autoMode))
            promptText = autoMode.messages["report_interval"]
        }
    }
}
