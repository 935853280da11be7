/*
 * Shows a grid for picking a frequency region and a start and end frequency point in it, and only
 * when the frequency setting type is InRegion. Both point boxes list the sorted keys of the
 * region's points() map and show each key with its mapped value. They refill and jump to the first
 * entry when the region changes. Picking an entry writes its index into the model and revalidates
 * both point fields together.
 */
package views.settings

import com.rfid.reader.IReader
import controllers.points
import controllers.regionStr
import javafx.scene.layout.GridPane
import models.SettingsModel
import tornadofx.*
import util.FX
import util.title

class FreqInRegionSetting : View() {
    val settings: SettingsModel by inject()
    override val root: GridPane = gridpane {
        // The grid is taken out of the layout whenever the model's setting type is anything other
        // than InRegion.
        removeWhen(settings.freqSettingType.isNotEqualTo(IReader.FreqSettingType.InRegion))
        row {
            label(messages.title("freq_region"))
            combobox(
                property = settings.region,
                values = listOf(IReader.FreqRegion.RegionUSA, IReader.FreqRegion.RegionEU, IReader.FreqRegion.RegionCN)
            ) {
                cellFormat {
                    text = it.regionStr()
                }
                validator {
                    if (it == null) error(messages["msg_select_freq_range"]) else null
                }
            }
        }
        row {
            label(messages["start_freq_point"])
            combobox(settings.startFreqSeq) {
                validator {
                    when {
                        it == null -> error(messages["msg_must_not_empy"])
                        // Compares the model values, not the picked item, as integers, so start 5
                        // with end 3 is rejected here.
                        settings.startFreqSeq.value.toInt() > settings.endFreqSeq.value.toInt() -> error(messages["msg_freq_start_large_then_end"])
                        else -> null
                    }
                }
                selectionModel.selectedIndexProperty().onChange {
                    settings.startFreqSeq.value = it
                    // Both fields are revalidated because moving the start can raise or clear the
                    // end field's error as well.
                    settings.validate(fields = *arrayOf(settings.startFreqSeq, settings.endFreqSeq))
                }
                cellFormat { cell ->
                    val region = settings.region.value ?: return@cellFormat
                    // Cells are left unformatted while no region is chosen; otherwise key 3 shows
                    // as "3 - " followed by the value stored under key 3.
                    text = cell.toString() + " - " + region.points()[cell.toInt()]
                }

                fun updatePoints() {
                    items.clear()
                    val region = settings.region.value ?: return
                    // Sorting the map puts the keys in ascending order, so the list order follows
                    // the keys.
                    val itms = region.points().toSortedMap().keys.toList().toTypedArray()
                    items.addAll(itms)
                }

                settings.region.onChange {
                    updatePoints()
                    // A new region's points replace the old list, so the first point is selected
                    // in place of the old choice.
                    FX.selectIndex(this, 0)
                }
                FX.selectObject(this, settings.startFreqSeq.value.toInt())
                updatePoints()
            }
        }
        row {
            label(messages["end_freq_point"])
            combobox(settings.endFreqSeq) {
                validator {
                    when {
                        it == null -> error(messages["msg_must_not_empy"])
                        // Mirrors the start box's check from the end side, so both boxes report
                        // the same ordering error.
                        settings.endFreqSeq.value.toInt() < settings.startFreqSeq.value.toInt() -> error(messages["msg_freq_start_large_then_end"])
                        else -> null
                    }
                }
                selectionModel.selectedIndexProperty().onChange {
                    settings.endFreqSeq.value = it
                    settings.validate(fields = *arrayOf(settings.startFreqSeq, settings.endFreqSeq))
                }
                cellFormat { cell ->
                    val region = settings.region.value ?: return@cellFormat
                    text = cell.toString() + " - " + region.points()[cell.toInt()]
                }

                fun updatePoints() {
                    items.clear()
                    val region = settings.region.value ?: return
                    val itms = region.points().toSortedMap().keys.toList().toTypedArray()
                    items.addAll(itms)
                }
                settings.region.onChange {
                    updatePoints()
                    FX.selectIndex(this, 0)
                }
                FX.selectObject(this, settings.endFreqSeq.value.toInt())
                updatePoints()
            }
        }
    }
}
