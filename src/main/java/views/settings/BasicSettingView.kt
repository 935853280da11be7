package views.settings

import controllers.ReaderController
import javafx.scene.control.TextField
import javafx.scene.layout.Pane
import models.SettingsModel
import tornadofx.View
import tornadofx.action
import tornadofx.button
import tornadofx.controlsfx.maxLength
import tornadofx.format
import tornadofx.get
import tornadofx.label
import tornadofx.runLater
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.validator
import tornadofx.vbox
import util.simpleFailNotification
import util.simpleOkNotification

/**
 * Settings panel whose content VBox is built by SettingsVBoxBuilder, which gets this view so each
 * row can reach its injected controller, settings model and messages.
 */
class BasicSettingView : View() {

    /**
     * Internal so that row builders such as equipmentModelRow can send reader commands through it.
     */
    internal val readerController: ReaderController by inject()
    /**
     * Injected model whose equipmentMode property is bound to the equipment-model text field and
     * read by the Set action.
     */
    internal val settings: SettingsModel by inject()

    override val root = titledpane(messages["base_system_setting_title"], collapsible = false) {
        vbox(op = SettingsVBoxBuilder(this@BasicSettingView))
    }

}

/**
 * The equipment-model row, the first row of SettingsVBoxBuilder's grid.
 */
internal fun Pane.equipmentModelRow(view: BasicSettingView) = with(view) { with(this@equipmentModelRow) {
                    label(messages.format("equipment_model", ":"))
                    // the reader name holds at most 24 characters
                    textfield(settings.equipmentMode) { maxLength = 24 }
                    button(messages["get"]) {
                        action {
                            runAsync {
                                // The callback's first argument is the success flag and the third
                                // is the error text shown on failure; the middle value is ignored.
                                readerController.getReaderName { b, _, err: String ->
                                    runLater {
                                        // The callback may arrive off the JavaFX thread, so the
                                        // enclosing runLater posts the notification onto the UI
                                        // thread.
                                        if (!b) {
                                            simpleFailNotification(messages.format("msg_get_equip_model_fail", err))
                                        } else {
                                            simpleOkNotification(messages["msg_get_equip_model_ok"])
                                        }
                                    }
                                }
                            }
                        }
                    }

                    button(messages["set"]) {
                        action {
                            // Only equipmentMode is validated; if it fails, focus moves to the
                            // first error and nothing is sent to the reader.
                            if (!settings.validate(focusFirstError = true, fields = *arrayOf(settings.equipmentMode))) return@action
                            runAsync {
                                // The field value is read at send time on the background thread,
                                // after validation has passed.
                                readerController.setReaderName(settings.equipmentMode.value) { b, _, err: String ->
                                    runLater {
                                        if (!b) {
                                            simpleFailNotification(messages.format("msg_set_equip_model_fail", err))
                                        } else {
                                            simpleOkNotification(messages["msg_set_equip_model_ok"])
                                        }
                                    }
                                }
                            }
                        }
                    }
} }

/**
 * The device-ID field: typing is not capped here; over-length input is only flagged by the validator.
 */
internal class DeviceIdFieldSetup(private val view: BasicSettingView) : (TextField) -> Unit {
    override fun invoke(field: TextField) {
                    field.validator {
                            // A null text counts as length 0, so it is valid; 25 characters gives
                            // the error, while 24 returns null, which means valid.
                            if ((it?.length ?: 0) > 24) error(view.messages["msg_leg_extend_24"])
                            else null
                        }
    }
}
