/*
 * Zero-argument callback that only forwards to the controller's initGet485BaudTask.
 */
package controllers

class InitGet485BaudTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGet485BaudTask()
    }
}
