/*
 * Zero-argument callback that only forwards to the controller's initGetWgAvailable.
 */
package controllers

class InitGetWgAvailable(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetWgAvailable()
    }
}
