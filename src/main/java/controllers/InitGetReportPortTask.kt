/*
 * Zero-argument callback that only forwards to the controller's initGetReportPortTask.
 */
package controllers

class InitGetReportPortTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetReportPortTask()
    }
}
