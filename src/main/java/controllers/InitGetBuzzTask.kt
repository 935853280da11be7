/*
 * Zero-argument callback that only forwards to the controller's initGetBuzzTask.
 */
package controllers

class InitGetBuzzTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetBuzzTask()
    }
}
