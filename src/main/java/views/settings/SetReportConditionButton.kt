/*
 * Wires a button that sends the report condition type and interval from the settings model to the
 * reader, then shows the outcome as a notification. The interval is validated on the UI thread
 * before the background task starts, so invalid input never reaches the reader.
 */
package views.settings

import com.rfid.reader.IReader.ReportCondition
import com.rfid.reader.IReader.ReportConditionType
import javafx.scene.control.Button
import tornadofx.action
import tornadofx.format
import tornadofx.get
import tornadofx.runLater
import util.simpleFailNotification
import util.simpleOkNotification

class SetReportConditionButton(private val autoMode: AutoModeSetting) : (Button) -> Unit
{
    override fun invoke(button: Button)
    {
        button.action {
            // Only reportInterval is validated here; if it fails, the click stops and no reader
            // call is made.
            if (autoMode.settings.reportConditionSettingModel.validate(fields = *arrayOf(autoMode.settings.reportConditionSettingModel.reportInterval)))
            {
                autoMode.runAsync {
                    // The selected value is cast to ReportConditionType and the interval is
                    // converted with toInt before being wrapped in a ReportCondition.
                    autoMode.readerController.setReportCondition(ReportCondition(autoMode.settings.reportConditionSettingModel.reportCondition.value as ReportConditionType, autoMode.settings.reportConditionSettingModel.reportInterval.value.toInt())) { b, _, s ->
                        runLater {
                            if (b) {
                                autoMode.simpleOkNotification(autoMode.messages["msg_set_report_condition_ok"])
                            } else {
                                // The failure text s from the callback is inserted into the
                                // localized message.
                                autoMode.simpleFailNotification(autoMode.messages.format("msg_set_report_condition_fail", s))
                            }
                        }
                    }
                }
            }
        }
    }
}
