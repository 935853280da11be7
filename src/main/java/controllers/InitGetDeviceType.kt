/*
 * Zero-argument callback that only forwards to the controller's initGetDeviceType.
 */
package controllers

class InitGetDeviceType(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGetDeviceType()
    }
}
