/*
 * When the result succeeded, stores the name (even a null one) in the equipmentMode setting and
 * commits just that property; a failure changes nothing.
 */
package controllers

class ReaderNameSettingsUpdate(
    private val success: Boolean,
    private val controller: ReaderController,
    private val name: String?
) : () -> Unit {


    override fun invoke() {
        if (success) {
            controller.settings.equipmentMode.value = name
            controller.settings.commit(controller.settings.equipmentMode)
        }
    }
}
