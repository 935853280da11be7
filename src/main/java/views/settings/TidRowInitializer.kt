/*
 * Fills an HBox with the TID settings row: a label and two integer fields, start address and
 * length, each bound to the report field setting model through numberFormat and checked by
 * intValidator.
 */
package views.settings

import javafx.scene.layout.HBox
import tornadofx.bind
import tornadofx.format
import tornadofx.get
import tornadofx.label
import tornadofx.removeWhen
import tornadofx.textfield
import tornadofx.validator
import util.intValidator
import views.numberFormat

class TidRowInitializer(private val view: ReportFieldSelectionView) : (HBox) -> Unit {
    override fun invoke(hbox: HBox) {
        // The row follows the negated selection, so it is removed while TID is unselected and
        // restored when TID is selected again.
        hbox.removeWhen(view.selectTID.not())

        with(hbox) {
            label(view.messages.format("tid_para_title", ":"))

            textfield {
                this.promptText = view.messages.format("start_address_title", "")
                bind(view.settings.reportFieldSettingModel.reportFiledTidAddr, format = numberFormat)
                validator {
                    // The start address must lie in 0..0xffff, that is 0 to 65535; the length
                    // field below sets only a minimum of 0.
                    view.intValidator(this, it, max = 0xffff, min = 0)
                }
            }

            textfield {
                promptText = view.messages["length"]
                bind(view.settings.reportFieldSettingModel.reportFiledTidLen, format = numberFormat)
                validator {
                    view.intValidator(this, it, min = 0)
                }
            }
        }
    }
}
