/*
 * Marks a label as a statistic title by adding the shared style class.
 */
package views

import javafx.scene.control.Label
import tornadofx.addClass

private object StatisticTitleLabelConfig : (Label) -> Unit {

    override fun invoke(label: Label) {
        label.run { addClass("inventory-statistic-item-title") }
    }

}
