/*
 * Exposes an AutoRelayOption's relay control type and timeout as TornadoFX bound properties for
 * editing.
 */
package models

import com.rfid.reader.IReader.RelayControlType
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import tornadofx.ItemViewModel

class AutoRelayOptionModel : ItemViewModel<AutoRelayOption>() {
    val controlType: SimpleObjectProperty<RelayControlType> = bind(AutoRelayOption::controlTypeProperty)
    val timeout: SimpleIntegerProperty = bind(AutoRelayOption::timeoutProperty)

    init {
        // Starts with a new AutoRelayOption so edits have an item to commit into.
        item = AutoRelayOption()
    }
}
