/*
 * Zero-argument callback that only forwards to the controller's initGetTriggerNumberTask.
 */
package controllers

class InitGetTriggerNumberTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetTriggerNumberTask()
    }
}
