/*
 * Edits the user-defined frequency parameters (step, point count, start frequency) as text fields
 * bound both ways to the shared SettingsModel, shown through numberFormat and checked by
 * intValidator. The whole grid appears only while the chosen frequency setting type is User.
 */
package views.settings

import com.rfid.reader.IReader
import controllers.ReaderController
import models.SettingsModel
import tornadofx.View
import tornadofx.bind
import tornadofx.gridpane
import tornadofx.label
import tornadofx.removeWhen
import tornadofx.row
import tornadofx.textfield
import tornadofx.validator
import util.intValidator
import util.title
import views.numberFormat

class FreqUserSetting: View() {
    private val readerController : ReaderController by inject()
    /**
     * inject() returns the scope's single SettingsModel, so edits here reach every view that
     * injects it.
     */
    val settings :SettingsModel by inject()
    override val root = gridpane {
        // The binding is live: switching the type away from User hides the grid and frees its
        // layout space.
        removeWhen(settings.freqSettingType.isNotEqualTo(IReader.FreqSettingType.User))
        row {
            label(messages.title("freq_step"))
            textfield{
                bind(settings.freqSpace, format = numberFormat)
                // Each field's input is checked as an integer before it is accepted.
                validator { intValidator(this, it) }
            }
        }
        row {
            label(messages.title("freq_point_number"))
            textfield {
                bind(settings.freqCount, format = numberFormat)
                validator { intValidator(this, it) }
            }
        }
        row {
            label(messages.title("begin_freq"))
            textfield{
                bind(settings.startFreq, format = numberFormat)
                validator { intValidator(this, it) }
            }
        }
    }
}
