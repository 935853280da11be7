/*
 * Holds editable network and Wi-Fi settings for a reader in a TornadoFX view model, where each
 * field is a buffered property bound to the matching WifiSettings property, and getObj packs the
 * current values into the reader library's WifiParam.
 */
package models

import com.rfid.reader.IReader
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.ItemViewModel

class WifiSettingsModel : ItemViewModel<WifiSettings>() {
    val mode: SimpleObjectProperty<NetMode> = bind(WifiSettings::modeProperty)
    val ip: SimpleStringProperty = bind(WifiSettings::ipProperty)
    val mask: SimpleStringProperty = bind(WifiSettings::maskProperty)
    val gw: SimpleStringProperty = bind(WifiSettings::gwProperty)
    val port: SimpleIntegerProperty = bind(WifiSettings::port)
    val name: SimpleStringProperty = bind(WifiSettings::nameProperty)
    val password: SimpleStringProperty = bind(WifiSettings::passwordProperty)
    val available: SimpleBooleanProperty = bind(WifiSettings::available)

    /**
     * Reads the view model's buffered properties, so the result includes edits not yet committed
     * to the item; available is not copied.
     */
    fun getObj() = IReader.WifiParam().also {
        // The reader expects 0 for UDP and 1 for any other mode
        it.mode = if (mode.value == NetMode.udp) 0 else 1
        // Strings and port are copied as they are, with no checking of format or range here.
        it.ip = this.ip.value
        it.mask = this.mask.value
        it.gw = this.gw.value
        it.port = this.port.value
        it.name = this.name.value
        it.password = this.password.value
    }
}
