/*
 * Writes the requested fast TID flag into the settings model and commits that single property.
 */
package controllers

@Suppress("EXPERIMENTAL_API_USAGE")
class SetFastTidUpdate(private val success: Boolean,
                    private val controller: ReaderController,
                    private val enable: Boolean) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        // On failure the model keeps its previous flag.
        if(success) {
            controller.settings.isFastTIDEnabled.value = enable
            controller.settings.commit(controller.settings.isFastTIDEnabled)
        }
    }
}
