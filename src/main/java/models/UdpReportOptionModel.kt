package models

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.ItemViewModel

/**
 * Form model for UdpReportOption: where the reader reports tags over UDP, and whether it does.
 */
class UdpReportOptionModel : ItemViewModel<UdpReportOption>() {
    val ip: SimpleStringProperty = bind(UdpReportOption::ipProperty)
    val enable: SimpleBooleanProperty = bind(UdpReportOption::enableProperty)
    val port: SimpleIntegerProperty = bind(UdpReportOption::portProperty)
}
