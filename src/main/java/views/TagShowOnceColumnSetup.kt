/*
 * Binds a number column's visibility both ways to the tagShowOnce setting, so toggling either one
 * changes the other.
 */
package views

import javafx.scene.control.TableColumn

import models.AutoOutputItem

internal class TagShowOnceColumnSetup(private val inventoryView: InventoryView): (TableColumn<AutoOutputItem, Number>) -> Unit {
    override fun invoke(column: TableColumn<AutoOutputItem, Number>) {
        with(column){
            // The setting's value is copied into the column first.
            this.visibleProperty().bindBidirectional(inventoryView.settings.tagShowOnce)
        }
    }
}
