/*
 * Action that resets the controller's inventory speed to zero, then marks inventorying as active.
 */
package controllers

class StartListenCurrentDataAction(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.inventorySpeed.set(0)
        controller.inventorying.set(true)
    }

}
