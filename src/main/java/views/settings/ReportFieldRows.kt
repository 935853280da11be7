/*
 * Fills a VBox with report field setting rows, each in its own hbox, in a fixed top-to-bottom
 * order; most rows are built by a row builder invoked on that hbox, while the final user parameter
 * row is built inline here.
 */
package views.settings

import javafx.scene.layout.VBox

import tornadofx.bind
import tornadofx.format
import tornadofx.get
import tornadofx.gridpaneColumnConstraints
import tornadofx.hbox
import tornadofx.label
import tornadofx.removeWhen
import tornadofx.textfield
import tornadofx.validator

import util.intValidator
import views.numberFormat

class ReportFieldRows(private val view: ReportFieldSelectionView) : (VBox) -> Unit {

    override fun invoke(vbox: VBox) {
        vbox.gridpaneColumnConstraints(ColumnGrowAlways)

        vbox.hbox {
            ReportFieldRow(view)(this)
        }

        vbox.hbox {
            ReportFieldIdRow(view)(this)
        }

        vbox.hbox {
            // Unlike the other row builders, ReservedRow is called with the hbox alone and gets no
            // view.
            ReservedRow(this)
        }

        vbox.hbox {
            CustomDefineRow(view)(this)
        }

        vbox.hbox {
            TidRowInitializer(view)(this)
        }

        // 用户参数行：起始地址与长度，仅在选择 USER 时显示
        vbox.hbox {
            // The whole row leaves the layout while selectUSER is false and comes back when it
            // becomes true.
            removeWhen(view.selectUSER.not())
            label(view.messages.format("user_para_title", ":"))

            textfield {
                promptText = view.messages.format("start_address_title", "")
                bind(view.settings.reportFieldSettingModel.reportFiledUserAddr, format = numberFormat)
                // The start address check is handed to StartAddressValidator with this field and
                // its current text.
                validator { StartAddressValidator(view)(this, it) }
            }

            textfield {
                promptText = view.messages["length"]
                bind(view.settings.reportFieldSettingModel.reportFiledUserLen, format = numberFormat)

                validator {
                    // The length is checked by intValidator with a minimum of zero.
                    view.intValidator(this, it, min = 0)
                }
            }
        }
    }
}
