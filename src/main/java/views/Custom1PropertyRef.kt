/*
 * Lets callers write Custom1PropertyRef[item] to get that item's Custom1Property string property.
 */
package views

import javafx.beans.property.SimpleStringProperty

import models.AutoOutputItem

object Custom1PropertyRef  {
    operator fun get(item: AutoOutputItem): SimpleStringProperty {
        return item.Custom1Property
    }
}
