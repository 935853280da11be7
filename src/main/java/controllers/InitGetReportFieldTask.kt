/*
 * Zero-argument callback that only forwards to the controller's initGetReportFieldTask.
 */
package controllers

class InitGetReportFieldTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetReportFieldTask()
    }
}
