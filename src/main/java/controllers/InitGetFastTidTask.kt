/*
 * Zero-argument callback that only forwards to the controller's initGetFastTidTask.
 */
package controllers

class InitGetFastTidTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetFastTidTask()
    }
}
