/*
 * Holds UDP report settings as JavaFX properties, each exposed again as a plain Kotlin var through
 * TornadoFX delegates, so code and bound UI controls share one value.
 */
package models

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.getValue
import tornadofx.setValue

class UdpReportOption {
    val ipProperty = SimpleStringProperty("192.168.0.100")
    var ip by ipProperty

    val enableProperty = SimpleBooleanProperty(false)
    var enable by enableProperty

    val portProperty = SimpleIntegerProperty(5000)
    var port by portProperty
}
