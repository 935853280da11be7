/*
 * Copies the given equipment mode, null included, onto the controller's device when invoked.
 */
package controllers

class EquipmentModeApplier(private val controller: ReaderController, private val equipmentMode: String?) : () -> Unit {
    override fun invoke() {
        controller.device.equipmentMode = equipmentMode
    }
}
