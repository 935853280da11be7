/*
 * Prepares the string column with a 120-pixel minimum width, ties its visibility to a settings
 * flag, and installs IpCellFormat to draw its cells.
 */
package views

import javafx.beans.property.SimpleStringProperty
import javafx.scene.control.TableColumn
import models.AutoOutputItem
import tornadofx.cellFormat

class IpColumnSetup(private val inventoryView: InventoryView) :(TableColumn<AutoOutputItem,SimpleStringProperty>)->Unit{
    override fun invoke(column: TableColumn<AutoOutputItem, SimpleStringProperty>) {
        val fieldEnabled = inventoryView.settings.reportFieldSettingModel.reportFiledIPEnable
        column.minWidth=120.0
        // The binding runs both ways, so changing the column's visibility also writes the settings
        // flag.
        column.visibleProperty().bindBidirectional(fieldEnabled)
        column.cellFormat(formatter = IpCellFormat)
    }
}
