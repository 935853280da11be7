/*
 * Binds the string column's visibility both ways to a settings flag and sets a 200-pixel minimum
 * width. No custom cell formatter is installed here.
 */
package views

import javafx.scene.control.TableColumn
import models.AutoOutputItem

class UserColumnSetup(
        private val inventoryView: InventoryView
) : (TableColumn<AutoOutputItem , String>) ->Unit {
    override fun invoke(column: TableColumn<AutoOutputItem, String>){
        val fieldEnabled = inventoryView.settings.reportFieldSettingModel.reportFieldUSEREnable
        column.visibleProperty().bindBidirectional(fieldEnabled)
        column.minWidth=200.0
    }

}
