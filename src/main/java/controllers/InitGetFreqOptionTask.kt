/*
 * Zero-argument callback that only forwards to the controller's initGetFreqOptionTask.
 */
package controllers

class InitGetFreqOptionTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetFreqOptionTask()
    }
}
