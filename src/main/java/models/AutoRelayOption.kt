/*
 * Holds relay settings for a reader as observable JavaFX properties, each mirrored by a delegated
 * var.
 */
package models

import com.rfid.reader.IReader
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.getValue
import tornadofx.setValue

class AutoRelayOption {
    /**
     * Created with no initial value, so controlType reads null until something sets it.
     */
    val controlTypeProperty = SimpleObjectProperty<IReader.RelayControlType>()
    var controlType: IReader.RelayControlType? by controlTypeProperty
    val timeoutProperty = SimpleIntegerProperty(0)
    var timeout: Int by timeoutProperty
}
