/*
 * Adds one grid row, and the row container fills it with the input row and the button row.
 */
package views.settings

import javafx.scene.layout.GridPane
import tornadofx.row

class AutoModeSettingWgGrid(private val autoModeSetting: AutoModeSetting) :
    (GridPane) -> Unit {
    override fun invoke(gridPane: GridPane) {
        with(gridPane) {
            row(op = AutoModeSettingWgRowContainer(autoModeSetting))
        }
    }
}
