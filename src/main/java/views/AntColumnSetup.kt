/*
 * Prepares an integer column of AutoOutputItem rows by giving it a 30-pixel minimum width, tying
 * its visibility to a settings flag, and installing AntCellFormat as its renderer.
 */
package views

import javafx.beans.property.SimpleIntegerProperty
import javafx.scene.control.TableColumn
import models.AutoOutputItem
import tornadofx.cellFormat

class AntColumnSetup(private val inventoryView: InventoryView) :(TableColumn<AutoOutputItem, SimpleIntegerProperty>) ->Unit{
    override fun invoke(column: TableColumn<AutoOutputItem, SimpleIntegerProperty>): Unit {
        val fieldEnabled = inventoryView.settings.reportFieldSettingModel.reportFiledAntEnable
        column.minWidth=30.0
        // The binding runs both ways, so hiding the column also clears the flag.
        column.visibleProperty().bindBidirectional(fieldEnabled)
        column.cellFormat(formatter = AntCellFormat)
    }
}
