/*
 * Renders a string-property cell by copying the property's current value into the cell text
 * without changing it.
 */
package views

import javafx.beans.property.SimpleStringProperty
import javafx.scene.control.TableCell
import models.AutoOutputItem

object IdCellFormat: (TableCell<AutoOutputItem,SimpleStringProperty>,SimpleStringProperty) ->Unit {
    override fun invoke(cell: TableCell<AutoOutputItem, SimpleStringProperty>, item: SimpleStringProperty) {
        cell.text = item.value
    }
}
