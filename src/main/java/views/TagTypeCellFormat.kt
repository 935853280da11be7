/*
 * Maps a tag-type code to a label. A 1 shows "6C", a 2 shows "6B", and any other value shows the
 * view's localized "unknown" message.
 */
package views

import javafx.scene.control.TableCell
import models.AutoOutputItem
import tornadofx.get

class TagTypeCellFormat(
        private val inventoryView: InventoryView
) : (TableCell<AutoOutputItem,  Int >,  Int ) ->Unit {
    override fun invoke(cell: TableCell<AutoOutputItem, Int>, value: Int) {

        cell.text = when (value) {
            1 -> "6C"
            2 -> "6B"
            else -> inventoryView.messages["unknown"]
        }
    }
}
