/*
 * Deferred action that, on success, writes the WG option's width and interval into the
 * controller's settings model and commits them.
 */
package controllers

import com.rfid.reader.IReader.WGOption

class WgApply(private val success: Boolean,
              private val controller: ReaderController,
              private val option: WGOption)
    : () -> Unit {
    override fun invoke() {
        if (success) {
            controller.settings.wgWidth.value = option.Width.toInt()
            controller.settings.wgInterval.value = option.Interval.toInt()
            // Committing only these two properties leaves any other pending edits in the settings
            // model uncommitted.
            controller.settings.commit(controller.settings.wgInterval, controller.settings.wgWidth)
        }
    }
}
