/*
 * Wraps a ReportConditionSetting so forms can edit its report condition and interval.
 */
package models

import com.rfid.reader.IReader.ReportConditionType
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.ItemViewModel

class ReportConditionSettingModel: ItemViewModel<ReportConditionSetting>() {
    /**
     * bind follows the current item, and edits stay buffered here until commit copies them back to
     * it.
     */
    val reportCondition: SimpleObjectProperty<ReportConditionType> = bind(ReportConditionSetting::reportConditionProperty)
    val reportInterval: SimpleIntegerProperty = bind(ReportConditionSetting::reportIntervalProperty)
}
