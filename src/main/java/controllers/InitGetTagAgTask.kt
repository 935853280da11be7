/*
 * Zero-argument callback that only forwards to the controller's initGetTagAgTask.
 */
package controllers

class InitGetTagAgTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetTagAgTask()
    }
}
