/*
 * Zero-argument callback that only forwards to the controller's initGetAlarmTask.
 */
package controllers

class InitGetAlarmTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetAlarmTask()
    }
}
