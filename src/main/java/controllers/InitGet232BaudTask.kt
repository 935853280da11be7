/*
 * Zero-argument callback that only forwards to the controller's initGet232BaudTask.
 */
package controllers

class InitGet232BaudTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGet232BaudTask()
    }
}
