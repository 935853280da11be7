/*
 * Gathers five settings sub-views into one flow-pane window, titled from the messages resource
 * bundle.
 */
package views.settings

import tornadofx.View
import tornadofx.flowpane
import util.title

class RFIDModuleSettingView : View() {
    init {
        title = messages.title("moduel_setting_title", false)
    }

    /**
     * Children show in the order they are added, wrapping to a new row when width runs out.
     */
    override val root = flowpane {
        add<ModuleBasicSettingView>()

        add<FreqSetting>()

        add<TagFilterSettingView>()

        add<TagAlertSettingView>()

        add<TagAgSettingView>()
    }
}
