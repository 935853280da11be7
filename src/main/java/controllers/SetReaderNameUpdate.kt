package controllers

@Suppress("EXPERIMENTAL_API_USAGE")
class SetReaderNameUpdate(private val b: Boolean,
                   private val controller: ReaderController,
                   private val name: String) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        // On success the new name is stored in equipmentMode; a failed call changes nothing.
        if(b) {
            controller.settings.equipmentMode.value = name
            controller.settings.commit(controller.settings.equipmentMode)
        }
    }
}
