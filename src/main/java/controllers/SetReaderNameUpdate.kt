/*
 * Stores the new reader name in the settings model's equipmentMode property and commits it, but
 * only when the call succeeded.
 */
package controllers

@Suppress("EXPERIMENTAL_API_USAGE")
class SetReaderNameUpdate(private val success: Boolean,
                   private val controller: ReaderController,
                   private val name: String) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        // A failed call leaves equipmentMode as it was.
        if(success) {
            controller.settings.equipmentMode.value = name
            controller.settings.commit(controller.settings.equipmentMode)
        }
    }
}
