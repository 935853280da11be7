/*
 * Lets callers write Custom4PropertyRef[item] to get that item's Custom4Property string property.
 */
package views

import javafx.beans.property.SimpleStringProperty

import models.AutoOutputItem

object Custom4PropertyRef  {
    operator fun get(item: AutoOutputItem): SimpleStringProperty {
        return item.Custom4Property
    }
}
