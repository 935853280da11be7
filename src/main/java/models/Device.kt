/*
 * Describes one reader device: its network and serial settings, connection state and type. Each
 * setting is a JavaFX property with a delegated Kotlin accessor, so UI bindings and plain code see
 * the same value. Two derived bindings classify the connection type, and iconImage picks an image
 * resource path from the internal type. equals and hashCode identify devices that were not added
 * manually by ip, TCP port, equipment mode and id.
 */
package models

import com.rfid.reader.IReader
import javafx.beans.binding.BooleanBinding
import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.booleanBinding
import tornadofx.getValue
import tornadofx.setValue

class Device() {
    val ipProperty = SimpleStringProperty("")
    var ip by ipProperty
    val portUDPProperty = SimpleIntegerProperty(0)
    var portUDP by portUDPProperty
    val portTCPProperty = SimpleIntegerProperty(0)
    var portTCP by portTCPProperty
    val equipmentModeProperty = SimpleStringProperty("")
    var equipmentMode by equipmentModeProperty
    val idProperty = SimpleStringProperty("")
    var id by idProperty
    /**
     * Both baud settings start at Baud115200 and address starts at 1, while the string and port
     * fields start empty or zero.
     */
    val rs232BaudProperty = SimpleObjectProperty(IReader.Baud.Baud115200)
    var rs232Baud by rs232BaudProperty
    val rs485BaudProperty = SimpleObjectProperty(IReader.Baud.Baud115200)
    var rs485Baud by rs485BaudProperty
    val addressProperty = SimpleIntegerProperty(1)
    var address by addressProperty
    val rs232ComProperty = SimpleStringProperty("")
    var rs232Com by rs232ComProperty
    val rs485ComProperty = SimpleStringProperty("")
    var rs485Com by rs485ComProperty

    val connectedProperty = SimpleBooleanProperty(false)
    var connected by connectedProperty

    /**
     * Starts with no value, so isRsConnection and isTCPConnection both report false until a type
     * is set.
     */
    val connectTypeProperty = SimpleObjectProperty<ConnectType>()
    var connectType by connectTypeProperty

    val isAddedManuallyProperty = SimpleBooleanProperty(false)
    var isAddedManually by isAddedManuallyProperty

    /**
     * A plain field, not a property, so bindings cannot observe changes to it.
     */
    var vupClient: IReader? = null

    val typeInternalProperty = SimpleObjectProperty<TypeInternal>(TypeInternal.Other)
    var typeInternal by typeInternalProperty

    /**
     * Recomputed whenever connectTypeProperty changes, and true for either serial type.
     */
    val isRsConnection: BooleanBinding = booleanBinding(connectTypeProperty) {
        value == ConnectType.rs232 || value == ConnectType.rs485
    }

    val isTCPConnection: BooleanBinding = booleanBinding(connectTypeProperty) {
        value == ConnectType.tcp
    }

    fun iconImage(): String {
        // For example, V747P maps to the VF-747P image, and Other falls back to the placeholder.
        return when (typeInternal) {
            TypeInternal.V610P -> "/reader/VI-IR610P.png"
            TypeInternal.V747P -> "/reader/VF-747P.png"
            TypeInternal.V610 -> "/reader/VI-IR600.png"
            else -> "/reader/image-placeholder.png"
        }
    }

    override fun toString(): String {
        return "Device(ip='$ip', portUDP=$portUDP, portTCP=$portTCP, equipmentMode='$equipmentMode', id='$id', rs232Baud=$rs232Baud, rs485Baud=$rs485Baud, address=$address, rs232Com='$rs232Com', rs485Com='$rs485Com', connected='$connected')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Device

        // A manually added device is only ever equal to itself
        if(isAddedManually || other.isAddedManually){
            return false
        }

        // Only these four fields take part, so the UDP port, the serial settings and the
        // connection state never affect equality.
        if (ip != other.ip) return false
        if (portTCP != other.portTCP) return false
        if (equipmentMode != other.equipmentMode) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so any two devices that equals matches
     * also share a hash code.
     */
    override fun hashCode(): Int {
        var result = ip.hashCode()
        result = 31 * result + portTCP.hashCode()
        result = 31 * result + equipmentMode.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    enum class TypeInternal{
        V610P,V747P,V610,Other
    }



}
