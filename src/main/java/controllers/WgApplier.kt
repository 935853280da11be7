/*
 * When the read succeeded with a non-null option, copies its Width and Interval as Ints into the
 * settings model and commits only those two properties.
 */
package controllers

import com.rfid.reader.IReader

class WgApplier(
    private val success: Boolean,
    private val wgOption: IReader.WGOption?,
    private val controller: ReaderController
) : () -> Unit {
    override fun invoke() {
        if (success && wgOption != null) {
            controller.settings.wgWidth.value = wgOption.Width.toInt()
            controller.settings.wgInterval.value = wgOption.Interval.toInt()
            controller.settings.commit(controller.settings.wgInterval, controller.settings.wgWidth)
        }
    }
}
