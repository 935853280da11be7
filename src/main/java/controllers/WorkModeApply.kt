package controllers

import com.rfid.reader.IReader.WorkMode

class WorkModeApply(private val enabled: Boolean,
                    private val controller: ReaderController,
                    private val mode: WorkMode)
    : () -> Unit {
    override fun invoke() {
        if (enabled) {
            controller.settings.workMode.value = mode
            // Commits only workMode, so other uncommitted settings edits stay pending.
            controller.settings.commit(controller.settings.workMode)
        }
    }
}
