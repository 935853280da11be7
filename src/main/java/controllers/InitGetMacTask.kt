/*
 * Zero-argument callback that only forwards to the controller's initGetMacTask.
 */
package controllers

class InitGetMacTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetMacTask()
    }
}
