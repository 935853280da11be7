package views.settings

import controllers.ReaderController
import models.SettingsModel
import tornadofx.View
import tornadofx.action
import tornadofx.button
import tornadofx.controlsfx.setMaxLength
import tornadofx.format
import tornadofx.get
import tornadofx.gridpane
import tornadofx.inject
import tornadofx.label
import tornadofx.row
import tornadofx.runLater
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.validator
import tornadofx.vbox
import util.simpleFailNotification
import util.simpleOkNotification

class BasicSettingView : View() {

    private val readerController: ReaderController by inject()
    private val settings: SettingsModel by inject()

    override val root = titledpane(messages["base_system_setting_title"], collapsible = false) {
        vbox {
            gridpane {
                row {
                    label(messages.format("equipment_model", ":"))
                    // the reader name holds at most 24 characters
                    textfield(settings.equipmentMode) { setMaxLength(24) }
                    button(messages["get"]) {
                        action {
                            // The reader call runs on a background thread so the UI stays
                            // responsive while it waits.
                            runAsync {
                                // The middle callback value is not used here; err is shown only on
                                // failure.
                                readerController.getReaderName { b, _, err: String ->
                                    runLater {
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
                            // Only the equipment model field is validated, and the action returns
                            // before any reader call when it fails, so an invalid name is never
                            // sent; focus moves to the first failing field.
                            if (!settings.validate(focusFirstError = true, fields = *arrayOf(settings.equipmentMode))) return@action
                            runAsync {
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
                }
                row {
                    // Unlike the model field, typing is not capped here; over-length input is only
                    // flagged by the validator.
                    textfield(settings.deviceId) {
                        validator {
                            // A null value counts as length 0, so an empty ID passes; 24
                            // characters are accepted and 25 show the error.
                            if ((it?.length ?: 0) > 24) error(messages["msg_leg_extend_24"])
                            else null
                        }
                    }
                    button(messages["get"]) {
                        action {
                            runAsync {
                                readerController.getDeviceId { b, _, err: String ->
                                    runLater {
                                        if (!b) {
                                            simpleFailNotification(messages.format("msg_get_device_id_fail", err))
                                        } else {
                                            simpleOkNotification(messages["msg_get_device_id_ok"])
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
