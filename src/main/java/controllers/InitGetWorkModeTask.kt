/*
 * Zero-argument callback that only forwards to the controller's initGetWorkModeTask.
 */
package controllers

class InitGetWorkModeTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetWorkModeTask()
    }
}
