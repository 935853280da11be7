/*
 * Renders a cell of an integer-property column as the decimal text of the property's current
 * value, for example 7 becomes "7".
 */
package views

import javafx.beans.property.SimpleIntegerProperty
import javafx.scene.control.TableCell
import models.AutoOutputItem

object AntCellFormat : (TableCell<AutoOutputItem,SimpleIntegerProperty>,SimpleIntegerProperty) ->Unit {
    override fun invoke(cell: TableCell<AutoOutputItem, SimpleIntegerProperty>, value: SimpleIntegerProperty) {
        cell.text = value.value.toString()
    }
}
