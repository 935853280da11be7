package views

import javafx.scene.control.TableView
import models.AutoOutputItem

/**
 * Switches the inventory table between every read and one row per tag when tagShowOnce changes.
 */
class TagShowOnceListener(private val tableView: TableView<AutoOutputItem>, private val inventoryView: InventoryView) : (Boolean?) -> Unit {

    override fun invoke(showOnce: Boolean?) {
        tableView.items = when (showOnce) {
            true -> inventoryView.readerController.distinctAutoData
            else -> inventoryView.readerController.autoOutputData
        }
    }
}
