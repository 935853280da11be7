package controllers

/**
 * Update inventory antennas of model after success
 * @param b success of the call of setInventoryAnts
 * @param controller readerController to access models
 * @param ants new inventory antennas
 */
class SetInventoryAntsUpdate(private val b: Boolean,
                             private val controller: ReaderController,
                             private val ants: List<Int>) : () -> Unit {
    /**
     * Update responsible class
     *
     */
    override fun invoke() {
        if(b) {
            // Replaces the whole list rather than adding to it; an empty ants list clears the
            // stored antennas.
            controller.settings.inventoryAnts.setAll(ants)
            controller.settings.commit(controller.settings.inventoryAnts)
        }
    }
}
