/*
 * Prepares the integer tag-type column. It sets an 80-pixel minimum width, binds the column's
 * visibility both ways to a settings flag, and installs a formatter.
 */
package views

import javafx.scene.control.TableColumn
import models.AutoOutputItem
import tornadofx.cellFormat

class TagTypeColumnSetup(
        private val inventoryView: InventoryView
) : (TableColumn<AutoOutputItem, Int>) -> Unit {

    override fun invoke(column: TableColumn<AutoOutputItem, Int>) {
        val fieldEnabled = inventoryView.settings.reportFieldSettingModel.reportFiledTagTypeEnable
        column.minWidth=80.0
        column.visibleProperty().bindBidirectional(fieldEnabled)
        // Builds a new formatter on each call, and it keeps the view so it can look up the
        // message.
        column.cellFormat(formatter = TagTypeCellFormat(inventoryView))
    }
}
