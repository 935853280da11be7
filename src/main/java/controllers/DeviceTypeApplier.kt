/*
 * Stores the device's internal type, derived with getTypeInternal from a type code that must be
 * non-null.
 */
package controllers

class DeviceTypeApplier(private val controller: ReaderController, private val type: Int?) : () -> Unit {
    override fun invoke() {
        controller.device.typeInternal = type!!.getTypeInternal()
    }
}
