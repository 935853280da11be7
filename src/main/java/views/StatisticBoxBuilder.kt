/*
 * Fills a given HBox with the inventory view's statistic columns. The first column is set up by
 * InventoryViewStatisticBoxConfigurer, and two more show the distinct tag count and the inventory
 * speed. Both are bound to readerController properties, so they refresh as the data changes.
 */
package views

import javafx.scene.layout.HBox
import javafx.scene.layout.Priority
import tornadofx.addClass
import tornadofx.get
import tornadofx.hgrow
import tornadofx.label
import tornadofx.sizeProperty
import tornadofx.stringBinding
import tornadofx.vbox

class StatisticBoxBuilder(private val inventoryView: InventoryView) : (HBox) -> Unit {

    override fun invoke(topBoxContainer: HBox) {
        topBoxContainer.apply {
            hgrow = Priority.ALWAYS
            addClass("inventory-statistic-box")

            // The configurer is passed as this VBox's builder op.
            vbox(op = InventoryViewStatisticBoxConfigurer(inventoryView))

            vbox {
                addClass("inventory-statistic-item-box")

                label(inventoryView.messages["tag_number"]) { addClass("inventory-statistic-item-title") }

                label {
                    // 输出不同标签的个数
                    textProperty().bind(inventoryView.readerController
                            .distinctAutoData.sizeProperty
                            .stringBinding { it?.toString() })
                    addClass("inventory-statistic-item-number")
                }
            }

            vbox {
                addClass("inventory-statistic-item-box")

                label(inventoryView.messages["inventory_speed"]) { addClass("inventory-statistic-item-title") }

                label {
                    // A null value gives null text, which shows as an empty label.
                    textProperty().bind(inventoryView.readerController
                            .inventorySpeed
                            .stringBinding { it?.toString() })
                    addClass("inventory-statistic-item-number")
                }
            }
        }
    }
}
