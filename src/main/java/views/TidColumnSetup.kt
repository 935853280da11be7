/*
 * Sets up the TID string column: it gets a 200-pixel minimum width, and its visibility is bound
 * both ways to the reportFiledTIDEnable setting.
 */
package views

import javafx.scene.control.TableColumn

import models.AutoOutputItem

internal class TidColumnSetup(private val inventoryView: InventoryView): (TableColumn<AutoOutputItem, String>) -> Unit {
    override fun invoke(column: TableColumn<AutoOutputItem, String>) {
        val visibleProperty = inventoryView.settings.reportFieldSettingModel.reportFiledTIDEnable
        with(column){
            // bindBidirectional first copies the setting's value into the column, then keeps the
            // two in step.
            this.visibleProperty().bindBidirectional(visibleProperty)
            this.minWidth = 200.0
        }
    }
}
