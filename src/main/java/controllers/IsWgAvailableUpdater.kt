/*
 * Writes the Wg availability flag into the general settings rather than a separate model, and
 * commits just that field, only when the query succeeded.
 */
package controllers

internal class IsWgAvailableUpdater(
    private val readerController: ReaderController,
    private val success: Boolean,
    private val available: Boolean?
) : Function0<Unit> {
    override fun invoke() {
        if(success) {
            readerController.settings.wgAvailable.value = available
            readerController.settings.commit(readerController.settings.wgAvailable)
        }
    }
}
