/*
 * Shows one grid row with a labelled region picker bound to the injected settings model, and only
 * while the frequency setting type is InRegionAuto.
 */
package views.settings

import com.rfid.reader.IReader
import controllers.ReaderController
import models.SettingsModel
import tornadofx.View
import tornadofx.combobox
import tornadofx.get
import tornadofx.gridpane
import tornadofx.label
import tornadofx.removeWhen
import tornadofx.row
import tornadofx.validator
import util.title

class FreqRegionSetting : View() {
    private val readerController: ReaderController by inject()
    internal val settings: SettingsModel by inject()
    override val root = gridpane {

        // The grid is removed from layout for any other setting type, so InRegion or User never
        // shows the picker.
        removeWhen(settings.freqSettingType.isNotEqualTo(IReader.FreqSettingType.InRegionAuto))
        row {
            label(messages.title("freq_region"))

            combobox(settings.region, listOf(
                IReader.FreqRegion.RegionUSA,
                IReader.FreqRegion.RegionEU,
                IReader.FreqRegion.RegionCN
            )) {
                validator {
                    // Only USA, EU and CN can be chosen, and the check fails only when no region
                    // is selected.
                    if (settings.region.value == null) error(messages["msg_must_not_empy"])
                    else null
                }
            }
        }

    }
}
