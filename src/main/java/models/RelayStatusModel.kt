/*
 * Wraps a RelayStatus item so views bind to its count and status list.
 */
package models

import javafx.beans.property.ListProperty
import javafx.beans.property.SimpleIntegerProperty
import tornadofx.ItemViewModel

class RelayStatusModel : ItemViewModel<RelayStatus>() {
    /**
     * Edits here stay buffered until commit() writes them to the item.
     */
    val count: SimpleIntegerProperty = bind(RelayStatus::countProperty)
    val status: ListProperty<RStatus> = bind(RelayStatus::statusProperty)

}
