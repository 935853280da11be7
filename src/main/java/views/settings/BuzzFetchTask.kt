/*
 * Background work that asks the reader controller for buzz, with BuzzResultHandler as the result
 * callback.
 */
package views.settings

import tornadofx.FXTask

internal class BuzzFetchTask(private val view: BasicSettingView) : (FXTask<*>) -> Unit {
    override fun invoke(fxTask: FXTask<*>): Unit {
        view.readerController.getBuzz(BuzzResultHandler(view))
    }

}
