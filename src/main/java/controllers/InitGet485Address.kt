/*
 * Zero-argument callback that only forwards to the controller's initGet485Address.
 */
package controllers

class InitGet485Address(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initGet485Address()
    }
}
