/*
 * Checks the width and interval fields, then starts the WG write in the background.
 */
package views.settings

import javafx.beans.value.ObservableValue

class AutoModeSettingSetWgAction(private val autoModeSetting: AutoModeSetting) :
    () -> Unit {
    override fun invoke() {
        // Only these two fields are validated. If either one fails, the method returns early,
        // nothing is sent, and no notification appears.
        if (!autoModeSetting.settings.validate(
                fields = *arrayOf<ObservableValue<*>>(
                    autoModeSetting.settings.wgWidth,
                    autoModeSetting.settings.wgInterval
                )
            )
        ) return
        autoModeSetting.runAsync(func = AutoModeSettingSetWgTask(autoModeSetting))
    }
}
