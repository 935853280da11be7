/*
 * Zero-argument callback that only forwards to the controller's initGetReportConditionTask.
 */
package controllers

class InitGetReportConditionTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetReportConditionTask()
    }
}
