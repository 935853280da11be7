/*
 * Zero-argument callback that only forwards to the controller's initGetVersionTask.
 */
package controllers

class InitGetVersionTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetVersionTask()
    }
}
