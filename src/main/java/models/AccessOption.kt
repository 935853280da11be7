/*
 * Holds the inputs and results for tag access: read, write, new EPC, kill password and lock
 * settings. Each is a JavaFX property paired with a Kotlin var that delegates to it through
 * TornadoFX getValue and setValue, so code that sets the var and UI bound to the property share
 * one value.
 */
package models

import com.rfid.reader.IReader.LockMemory
import com.rfid.reader.IReader.LockType
import com.rfid.reader.IReader.MemoryBank
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.getValue
import tornadofx.setValue

class AccessOption {

    val epcProperty = SimpleStringProperty("")
    var epc: String by epcProperty

    val readMemoryProperty = SimpleObjectProperty<MemoryBank>(MemoryBank.EPCMemory)
    var readMemory: MemoryBank by readMemoryProperty

    /**
     * Reads and writes both default to EPC memory at address 4, and reads default to length 4.
     */
    val readAddressProperty = SimpleIntegerProperty(4)
    var readAddress: Int by readAddressProperty

    val readLenProperty = SimpleIntegerProperty(4)
    var readLen: Int by readLenProperty

    val readAccessPasswordProperty = SimpleStringProperty("00000000")
    var readAccessPassword: String by readAccessPasswordProperty

    /**
     * Starts empty and is only stored here, since no code in this class fills it.
     */
    val readResultProperty = SimpleStringProperty("")
    var readResult: String by readResultProperty

    val writeMemoryProperty = SimpleObjectProperty(MemoryBank.EPCMemory)
    var writeMemory: MemoryBank by writeMemoryProperty

    val writeAddressProperty = SimpleIntegerProperty(4)
    var writeAddress: Int by writeAddressProperty

    val writeDataProperty = SimpleStringProperty("01020304")
    var writeData: String by writeDataProperty

    /**
     * This property backs the var newEpcData, so the two names differ; bind to newEpcProperty.
     */
    val newEpcProperty = SimpleStringProperty("01020304")
    var newEpcData: String by newEpcProperty

    val writeAccessPasswordProperty = SimpleStringProperty("00000000")
    var writeAccessPassword: String by writeAccessPasswordProperty

    val killPasswordProperty = SimpleStringProperty("00000000")
    var killPassword: String by killPasswordProperty

    val lockMemoryProperty = SimpleObjectProperty(LockMemory.UserMemoryLock)
    var lockMemory: LockMemory by lockMemoryProperty

    val lockTypeProperty = SimpleObjectProperty(LockType.LockLockType)
    var lockType: LockType by lockTypeProperty

    val lockPasswordProperty = SimpleStringProperty("00000000")
    var lockPassword: String by lockPasswordProperty

    /**
     * Returns epc, so wherever the object is turned into text it shows the EPC, which is empty
     * until set.
     */
    override fun toString(): String {
        return epc
    }
}
