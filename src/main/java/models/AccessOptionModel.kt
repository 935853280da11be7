/*
 * A form model that binds each access setting to the matching field of an AccessOption. With
 * autocommit on, each edit is pushed to the underlying item straight away. Two boolean bindings
 * decide from the current EPC and the entered hex whether a write or an EPC change may go ahead.
 */
package models

import com.rfid.reader.IReader
import javafx.beans.binding.BooleanBinding
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.ItemViewModel
import tornadofx.bind
import tornadofx.booleanBinding

class AccessOptionModel : ItemViewModel<AccessOption>() {
    /**
     * Both bindings below read this value and are false while it is empty.
     */
    val epc: SimpleStringProperty = bind(AccessOption::epc, autocommit = true)

    val readMemory: SimpleObjectProperty<IReader.MemoryBank> = bind(AccessOption::readMemory, autocommit = true)
    val readAddress: SimpleIntegerProperty = bind(AccessOption::readAddress, autocommit = true)
    val readLen: SimpleIntegerProperty = bind(AccessOption::readLen, autocommit = true)
    val readAccessPassword: SimpleStringProperty = bind(AccessOption::readAccessPassword, autocommit = true)
    val readResult: SimpleStringProperty = bind(AccessOption::readResult, autocommit = true)

    val writeMemory: SimpleObjectProperty<IReader.MemoryBank> = bind(AccessOption::writeMemory, autocommit = true)
    val writeAddress: SimpleIntegerProperty = bind(AccessOption::writeAddress, autocommit = true)
    val writeData: SimpleStringProperty = bind(AccessOption::writeData, autocommit = true)
    val newEpc: SimpleStringProperty = bind(AccessOption::newEpcProperty, autocommit = true)
    val writeAccessPassword: SimpleStringProperty = bind(AccessOption::writeAccessPassword, autocommit = true)

    val killPassword: SimpleStringProperty = bind(AccessOption::killPassword, autocommit = true)

    val lockPassword: SimpleStringProperty = bind(AccessOption::lockPassword, autocommit = true)
    val lockType: SimpleObjectProperty<IReader.LockType> = bind(AccessOption::lockType, autocommit = true)
    val lockMemory: SimpleObjectProperty<IReader.LockMemory> = bind(AccessOption::lockMemory, autocommit = true)

    // Data is written in whole words, so its hex length must be a multiple of 4
    val canWrite: BooleanBinding = writeData.booleanBinding(epc) {
        // This binding is recomputed whenever writeData or epc changes; for example "1234ABCD" (8
        // characters) passes while "123" fails.
        if (!epc.isNotEmpty.value) false
        else writeData.value.isNotEmpty() && writeData.value.length % 4 == 0
    }

    /**
     * The new EPC must also differ from the current one, so with epc "E200" the input "E200" gives
     * false and "E2001234" gives true.
     */
    val canChangeEpc: BooleanBinding = newEpc.booleanBinding(epc) {
        if (!epc.isNotEmpty.value) false
        else newEpc.value.isNotEmpty() && newEpc.value.length % 4 == 0 && newEpc.value != epc.value
    }
}
