/*
 * Deferred action that, on success, stores the work mode in the settings model and commits only
 * that property, leaving other pending edits uncommitted.
 */
package controllers

import com.rfid.reader.IReader.WorkMode

class WorkModeApply(private val success: Boolean,
                    private val controller: ReaderController,
                    private val mode: WorkMode)
    : () -> Unit {
    override fun invoke() {
        if (success) {
            controller.settings.workMode.value = mode
            controller.settings.commit(controller.settings.workMode)
        }
    }
}
