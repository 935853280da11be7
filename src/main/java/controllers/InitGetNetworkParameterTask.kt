/*
 * Zero-argument callback that only forwards to the controller's initGetNetworkParameterTask.
 */
package controllers

class InitGetNetworkParameterTask(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetNetworkParameterTask()
    }
}
