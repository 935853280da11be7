package controllers

import tornadofx.runLater

/**
 * Enqueue buzz status update and call base callback
 *
 * @param callback base callback
 * @param controller readerController to access models
 * @param enable new buzz status
 */
class SetBuzzCallback(private val callback: (Boolean, Void?, String) -> Unit,
                     private val controller: ReaderController,
                     private val enable: Boolean) : (Boolean, Void?, String) -> Unit {
    override fun invoke(b: Boolean, v: Void?, s: String) {
        // Queued even on failure, since SetBuzzUpdate checks b itself; the base callback does not
        // wait for it.
        runLater(SetBuzzUpdate(b, controller, enable))
        callback(b, v, s)
    }
}
