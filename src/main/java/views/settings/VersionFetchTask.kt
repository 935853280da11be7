/*
 * Background work that asks the reader controller for the version, with VersionResultHandler as
 * the result callback.
 */
package views.settings

import tornadofx.FXTask

internal class VersionFetchTask(private val view: BasicSettingView) : (FXTask<*>) -> Unit {
    override fun invoke(fxTask: FXTask<*>): Unit {
        view.readerController.getVersion(VersionResultHandler(view))
    }

}
