/*
 * Stores a successfully read antenna count in settings and commits only that field, so other
 * pending edits stay uncommitted.
 */
package controllers

internal class UpdateAntCountAction(private val controller: ReaderController,
                                    private val success: Boolean,
                                    private val count: Int?) : () -> Unit {

	override fun invoke() {
		if (success) {
			controller.settings.antCount.value = count
			controller.settings.commit(controller.settings.antCount)
		}
	}
}
