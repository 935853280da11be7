package views.settings

import javafx.scene.control.TitledPane
import tornadofx.gridpane

/**
 * Applied to a titled pane, builds an AutoModeSettingWgGrid for autoModeSetting inside it.
 */
class AutoModeSettingTitledPane(private val autoModeSetting: AutoModeSetting) : (TitledPane) -> Unit {
    override fun invoke(titledPane: TitledPane) {
        titledPane.gridpane(AutoModeSettingWgGrid(autoModeSetting))
    }
}
