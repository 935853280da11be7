/*
 * On success, stores the version, even a null one, in the settings model and commits just that
 * property.
 */
package controllers

class VersionApplier(
    private val success: Boolean,
    private val controller: ReaderController,
    private val version: String?
): () -> Unit {
    override fun invoke() {
        if (success){
            controller.settings.version.value = version
            controller.settings.commit(controller.settings.version)
        }
    }
}
