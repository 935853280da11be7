/*
 * Zero-argument callback that only forwards to the controller's initGetHBTask.
 */
package controllers

class InitGetHBTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetHBTask()
    }
}
