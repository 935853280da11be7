/*
 * Stores the 4G availability flag, which may be null, in the settings and commits only that field.
 * A failed query leaves the settings untouched.
 */
package controllers

internal class Is4gAvailableUpdater(
    private val readerController: ReaderController,
    private val success: Boolean,
    private val available: Boolean?
) : Function0<Unit> {
    override fun invoke() {
        if(success) {
            readerController.g4Settings.available.value = available
            readerController.g4Settings.commit(readerController.g4Settings.available)
        }
    }
}
