/*
 * Observable holder for a tag's data bytes, memory bank, Ant, RSSI, end flag and type, each a
 * JavaFX property with a delegated var for binding and direct access.
 */
package models

import com.rfid.reader.IReader.MemoryBank
import com.rfid.reader.IReader.TagType

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty

import tornadofx.getValue
import tornadofx.setValue

class Tag {
    val DataProperty = SimpleObjectProperty<ByteArray>()
    var Data: ByteArray? by DataProperty
    val MemProperty = SimpleObjectProperty<MemoryBank?>()
    var Mem: MemoryBank? by MemProperty
    /**
     * Ant and RSSI start at 0, while Data, Mem and Type start as null.
     */
    val AntProperty = SimpleObjectProperty<Byte>(0)
    var Ant: Byte? by AntProperty
    val RSSIProperty = SimpleIntegerProperty(0)
    var RSSI: Int by RSSIProperty
    val EndProperty = SimpleBooleanProperty(false)
    var End: Boolean by EndProperty
    val TypeProperty = SimpleObjectProperty<TagType>()
    var Type: TagType? by TypeProperty
}
