/*
 * Holds a reader relay status and a sequence number as observable JavaFX properties, which the
 * Kotlin accessors read and write through delegation.
 */
package models

import com.rfid.reader.IReader.RelayStatus
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.getValue
import tornadofx.setValue

class RStatus {
    /**
     * The explicit import makes this the reader's IReader.RelayStatus, not models.RelayStatus from
     * the same package.
     */
    val statusProperty = SimpleObjectProperty<RelayStatus>()
    var status: RelayStatus? by statusProperty

    val seqProperty = SimpleIntegerProperty()
    var seq: Int by seqProperty
}
