/*
 * Overwrites the controller's device id with the given value, which may be null.
 */
package controllers

class IdApplier(private val controller: ReaderController, private val id: String?) : () -> Unit {
    override fun invoke() {
        controller.device.id = id
    }
}
