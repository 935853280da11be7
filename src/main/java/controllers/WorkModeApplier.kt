/*
 * On success, stores the work mode, null included, in the settings model and commits only that
 * property; a failure changes nothing.
 */
package controllers

import com.rfid.reader.IReader

class WorkModeApplier(
    private val success: Boolean,
    private val controller: ReaderController,
    private val workMode: IReader.WorkMode?
): () -> Unit {
    override fun invoke() {
        if (success){
            controller.settings.workMode.value = workMode
            controller.settings.commit(controller.settings.workMode)
        }
    }
}
