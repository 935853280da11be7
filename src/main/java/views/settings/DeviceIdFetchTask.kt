/*
 * Background work that asks the reader controller for its ID, with DeviceIdResultHandler as the
 * result callback.
 */
package views.settings

import tornadofx.FXTask

internal class DeviceIdFetchTask(private val view: BasicSettingView) : (FXTask<*>) -> Unit {
    override fun invoke(fxTask: FXTask<*>): Unit {
        view.readerController.getID(DeviceIdResultHandler(view))
    }

}
