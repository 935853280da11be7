/*
 * Sets up a string-property column with a 120-pixel minimum width whose visibility is bound both
 * ways to the reportFiledUserDefine3Enable setting.
 */
package views

import javafx.beans.property.SimpleStringProperty
import javafx.scene.control.TableColumn

import models.AutoOutputItem

internal class UserDefine3ColumnSetup(private val inventoryView: InventoryView): (TableColumn<AutoOutputItem, SimpleStringProperty>) -> Unit {
    override fun invoke(column: TableColumn<AutoOutputItem, SimpleStringProperty>) {
        val visibleProperty = inventoryView.settings.reportFieldSettingModel.reportFiledUserDefine3Enable
        with(column){
            minWidth = 120.0
            // bindBidirectional first copies the setting's value into the column, then keeps both
            // in step.
            visibleProperty().bindBidirectional(visibleProperty)
        }
    }
}
