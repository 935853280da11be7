/*
 * Stores the SuperNet availability flag, which may be null, and commits only that field. Nothing
 * changes when the query failed.
 */
package controllers

internal class IsSuperNetIfAvailableUpdater(
    private val readerController: ReaderController,
    private val success: Boolean,
    private val available: Boolean?
) : Function0<Unit> {
    override fun invoke() {
        if(success) {
            readerController.superNetIFSettings.available.value = available
            readerController.superNetIFSettings.commit(readerController.superNetIFSettings.available)
        }
    }
}
