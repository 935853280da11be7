/*
 * Binds the mode, port, ip and availability of a G4Settings item for editing, and getObj copies
 * the mode, ip and port into a new IReader.GsmNetParam.
 */
package models

import com.rfid.reader.IReader
import tornadofx.ItemViewModel

class G4SettingsModel : ItemViewModel<G4Settings>() {
    val mode = bind(G4Settings::modeProperty)
    val port = bind(G4Settings::portProperty)
    val ip = bind(G4Settings::ipProperty)
    val available = bind(G4Settings::availableProperty)

    fun getObj(): IReader.GsmNetParam {
        val param = IReader.GsmNetParam()

        // NetMode.udp becomes 0; any other mode, including a null value, becomes 1.
        param.mode = if(mode.value == NetMode.udp) 0 else 1
        param.ip = ip.value
        param.port = port.value

        return param
    }
}
