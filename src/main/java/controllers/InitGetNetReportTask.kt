/*
 * Zero-argument callback that only forwards to the controller's initGetNetReportTask.
 */
package controllers

class InitGetNetReportTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetNetReportTask()
    }
}
