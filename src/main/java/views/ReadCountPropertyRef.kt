/*
 * Lets callers write ReadCountPropertyRef[item] to get that item's observable read-count integer
 * property.
 */
package views

import javafx.beans.property.SimpleIntegerProperty

import models.AutoOutputItem

object ReadCountPropertyRef {
    operator fun get(item: AutoOutputItem): SimpleIntegerProperty {
        return item.readCountProperty
    }
}
