/*
 * Keeps an observable count, starting at zero, beside an observable list of RStatus entries.
 */
package models

import javafx.beans.property.SimpleIntegerProperty
import tornadofx.getValue
import tornadofx.observableListOf
import tornadofx.setValue

class RelayStatus {
    val countProperty = SimpleIntegerProperty(0)
    var count: Int by countProperty

    /**
     * This is an observable list, not a property, so listeners are told when entries are added or
     * removed.
     */
    val statusProperty = observableListOf<RStatus>()
}
