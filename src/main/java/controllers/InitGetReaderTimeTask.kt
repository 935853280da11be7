/*
 * Zero-argument callback that only forwards to the controller's initGetReaderTimeTask.
 */
package controllers

class InitGetReaderTimeTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetReaderTimeTask()
    }
}
