/*
 * Background body that packs the two bound field values into a WGOption and sends it to the reader
 * through setWg.
 */
package views.settings

import com.rfid.reader.IReader
import tornadofx.FXTask

class AutoModeSettingSetWgTask(private val autoModeSetting: AutoModeSetting) :
    (FXTask<*>) -> Unit {
    override fun invoke(task: FXTask<*>) {
        // Each value goes from Number to Int to Byte. toByte keeps only the low 8 bits, so 300
        // becomes 44.
        autoModeSetting.readerController.setWg(
            IReader.WGOption(
                autoModeSetting.settings.wgWidth.value.toInt().toByte(),
                autoModeSetting.settings.wgInterval.value.toInt().toByte()
            ),
            AutoModeSettingSetWgCallback(
                autoModeSetting
            )
        )
    }
}
