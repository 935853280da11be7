/*
 * Zero-argument callback that only forwards to the controller's initGetWgOptionTask.
 */
package controllers

class InitGetWgOptionTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetWgOptionTask()
    }
}
