/*
 * Stores the new MAC string in the settings model and commits it, but only when the reader call
 * succeeded.
 */
package controllers

@Suppress("EXPERIMENTAL_API_USAGE")
class SetMacUpdate(private val success: Boolean,
                   private val controller: ReaderController,
                   private val mac: String) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        if(success) {
            controller.settings.mac.value = mac
            controller.settings.commit(controller.settings.mac)
        }
    }
}
