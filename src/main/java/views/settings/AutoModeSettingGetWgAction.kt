/*
 * When the button is clicked, runs the WG read task off the UI thread through runAsync.
 */
package views.settings

class AutoModeSettingGetWgAction(private val autoModeSetting: AutoModeSetting) :
    () -> Unit {
    override fun invoke() {
        autoModeSetting.runAsync(func = AutoModeSettingGetWgTask(autoModeSetting))
    }
}
