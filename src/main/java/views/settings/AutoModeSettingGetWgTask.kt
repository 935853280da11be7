/*
 * Background body for runAsync that asks the reader controller for the current WG option and
 * passes it a callback to report the result.
 */
package views.settings

import tornadofx.FXTask

class AutoModeSettingGetWgTask(private val autoModeSetting: AutoModeSetting) :
    (FXTask<*>) -> Unit {
    override fun invoke(task: FXTask<*>) {
        autoModeSetting.readerController.getWg(
            AutoModeSettingGetWgCallback(
                autoModeSetting
            )
        )
    }
}
