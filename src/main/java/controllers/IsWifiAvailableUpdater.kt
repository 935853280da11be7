/*
 * Stores the Wi-Fi availability flag, which may be null, and commits only that field. A failed
 * query leaves the settings as they were.
 */
package controllers

internal class IsWifiAvailableUpdater(
    private val readerController: ReaderController,
    private val success: Boolean,
    private val available: Boolean?
) : Function0<Unit> {
    override fun invoke() {
        if(success) {
            readerController.wifiSettings.available.value = available
            readerController.wifiSettings.commit(readerController.wifiSettings.available)
        }
    }
}
