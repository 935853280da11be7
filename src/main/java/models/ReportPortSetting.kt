/*
 * Holds seven on/off port flags. Each flag is a JavaFX boolean property that controls can bind to,
 * plus a plain var delegated to that property through the TornadoFX getValue/setValue operators,
 * so reads and writes through either form share one state.
 */
package models

import javafx.beans.property.SimpleBooleanProperty
import tornadofx.getValue
import tornadofx.setValue

class ReportPortSetting {
    /**
     * Every flag starts false, the SimpleBooleanProperty default.
     */
    val rs232PortEnableProperty = SimpleBooleanProperty()
    var rs232PortEnable by rs232PortEnableProperty

    val rs485PortEnableProperty = SimpleBooleanProperty()
    var rs485PortEnable by rs485PortEnableProperty

    val rj45PortEnableProperty = SimpleBooleanProperty()
    var rj45PortEnable by rj45PortEnableProperty

    val wg26PortEnableProperty = SimpleBooleanProperty()
    var wg26PortEnable by wg26PortEnableProperty

    val wg34PortEnableProperty = SimpleBooleanProperty()
    var wg34PortEnable by wg34PortEnableProperty

    val gsm4gPortEnableProperty = SimpleBooleanProperty()
    var gsm4gPortEnable by gsm4gPortEnableProperty

    val wifiPortEnableProperty = SimpleBooleanProperty()
    var wifiPortEnable by wifiPortEnableProperty
}
