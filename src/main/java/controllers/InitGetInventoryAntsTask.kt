/*
 * Zero-argument callback that only forwards to the controller's initGetInventoryAntsTask.
 */
package controllers

class InitGetInventoryAntsTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetInventoryAntsTask()
    }
}
