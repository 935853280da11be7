/*
 * Zero-argument callback that only forwards to the controller's initGetFilterTask.
 */
package controllers

class InitGetFilterTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetFilterTask()
    }
}
