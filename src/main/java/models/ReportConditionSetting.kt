package models

import com.rfid.reader.IReader.ReportConditionType
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.getValue
import tornadofx.setValue

/**
 * Pairs a report condition with an interval as bindable JavaFX properties.
 */
class ReportConditionSetting {
    val reportConditionProperty = SimpleObjectProperty<ReportConditionType?>()
    /**
     * Delegated accessor; null until assigned.
     */
    var reportCondition by reportConditionProperty

    val reportIntervalProperty = SimpleIntegerProperty()
    /**
     * Delegated accessor; starts at zero.
     */
    var reportInterval by reportIntervalProperty
}
