/*
 * Prepares the timestamp column. It binds the column's visibility both ways to a settings flag,
 * gives it a 150-pixel minimum width, and installs TsCellFormat.
 */
package views

import javafx.scene.control.TableColumn
import models.AutoOutputItem
import tornadofx.cellFormat

class TsColumnSetup(
        private val inventoryView: InventoryView
) :(TableColumn<AutoOutputItem,Number>) ->Unit{
    override fun invoke(column: TableColumn<AutoOutputItem, Number>) {
        val fieldEnabled = inventoryView.settings.reportFieldSettingModel.reportFiledTSEnable
        column.visibleProperty().bindBidirectional(fieldEnabled)
        column.minWidth=150.0
        column.cellFormat(formatter = TsCellFormat)
    }

}
