/*
 * Formats a timestamp column as date text using the shared timeFmt formatter.
 */
package views

import java.util.Date
import javafx.scene.control.TableCell
import models.AutoOutputItem

object TsCellFormat : (TableCell<AutoOutputItem,  Number>,  Number) ->Unit{
    override fun invoke(cell: TableCell<AutoOutputItem, Number>, value: Number) {
        // value is a timestamp in seconds
        val date = Date().apply {
            // Date expects milliseconds, so a value of 90 becomes 90000.
            time = value.toLong() * 1000
        }
        cell.text = timeFmt.format(date)
    }
}
