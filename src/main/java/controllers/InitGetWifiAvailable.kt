/*
 * Zero-argument callback that only forwards to the controller's initGetWifiAvailable.
 */
package controllers

class InitGetWifiAvailable(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetWifiAvailable()
    }
}
