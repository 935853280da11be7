/*
 * Binds a SuperNetIFSettings item's mode, address, port and availability properties for form
 * editing, and copies the edited values into a reader SuperNetIFParam object.
 */
package models

import com.rfid.reader.IReader.SuperNetIFParam
import tornadofx.ItemViewModel

class SuperNetIFSettingsModel : ItemViewModel<SuperNetIFSettings>() {
    val mode = bind(SuperNetIFSettings::modeProperty)
    val ip = bind(SuperNetIFSettings::ipProperty)
    val mask = bind(SuperNetIFSettings::maskProperty)
    val gw = bind(SuperNetIFSettings::gwProperty)
    val port = bind(SuperNetIFSettings::portProperty)
    val available = bind(SuperNetIFSettings::availableProperty)
    fun getObj() = SuperNetIFParam().also {
        // Any mode other than udp, including null, is written as 1.
        it.mode = if (mode.value == NetMode.udp) 0 else 1
        it.ip = ip.value
        it.mask = mask.value
        it.gw = gw.value
        it.port = port.value
    }
}
