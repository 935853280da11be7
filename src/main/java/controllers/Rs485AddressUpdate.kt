/*
 * On success sets the rs485Address setting, null included, and commits only that property.
 */
package controllers

class Rs485AddressUpdate(
    private val success: Boolean,
    private val controller: ReaderController,
    private val address: Int?
) : () -> Unit {


    override fun invoke() {
        if (success) {
            controller.settings.rs485Address.value = address
            controller.settings.commit(controller.settings.rs485Address)
        }
    }
}
