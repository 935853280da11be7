/*
 * Renders a numeric cell as its integer part, so -45.7 shows as -45, because toInt truncates
 * toward zero.
 */
package views

import javafx.scene.control.TableCell
import models.AutoOutputItem

object RssiCellFormat : (TableCell<AutoOutputItem, Number> , Number) ->Unit {
    override fun invoke(cell: TableCell<AutoOutputItem, Number>, value: Number) {
        cell.text = value.toInt().toString()
    }
}
