/*
 * Zero-argument callback that only forwards to the controller's initGetRelayCount.
 */
package controllers

class InitGetRelayCount(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetRelayCount()
    }
}
