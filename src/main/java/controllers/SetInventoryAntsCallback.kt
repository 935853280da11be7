package controllers

import tornadofx.runLater

/**
 * Call callback
 * @param callback base callback which is called after update
 * @param controller readerController to access models
 * @param ants new inventory antennas
 */
class SetInventoryAntsCallback(private val callback: (Boolean, Void?, String) -> Unit,
                               private val controller: ReaderController,
                               private val ants: List<Int>) : (Boolean, Void?, String) -> Unit {
    /**
     * Enqueue model update and call base callback
     */
    override fun invoke(b: Boolean, v: Void?, s: String) {
        // Enqueued whatever the outcome, as the update tests b; the base callback may therefore
        // see the old antenna list.
        runLater(SetInventoryAntsUpdate(b, controller, ants))
        callback(b, v, s)
    }
}
