/*
 * Fills a statistics box with a localized title and a live count of the reader controller's
 * auto-output records.
 */
package views

import javafx.scene.layout.VBox
import tornadofx.addClass
import tornadofx.get
import tornadofx.label
import tornadofx.sizeProperty

class InventoryViewStatisticBoxConfigurer(val inventoryView: InventoryView) : (VBox) -> Unit {

    override fun invoke(vbox: VBox) {
        with(vbox) {
            addClass("inventory-statistic-item-box")

            // 盘存次数
            label(inventoryView.messages["inventory_times"]) {
                addClass("inventory-statistic-item-title")
            }
            // Bound to the list size, so the number refreshes whenever records are added or
            // removed.
            label(inventoryView.readerController.autoOutputData.sizeProperty) {
                addClass("inventory-statistic-item-number")
            }
        }
    }

}
