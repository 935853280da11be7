/*
 * Builds a panel with one row per trigger condition from the shared settings model. Each row edits
 * an electrical level and a duration, and has buttons that read or write that condition on the
 * reader. Rows follow the model's status list through bindChildren, so adding or removing entries
 * adds or removes rows. Reader calls run on a background thread through runAsync, and their
 * callbacks switch back to the UI thread with runLater before showing a success or failure
 * notification.
 */
package views.settings

import com.rfid.reader.IReader
import controllers.ReaderController
import models.SettingsModel
import models.TriggerConditionModel
import tornadofx.View
import tornadofx.addClass
import tornadofx.action
import tornadofx.bind
import tornadofx.bindChildren
import tornadofx.booleanBinding
import tornadofx.button
import tornadofx.cellFormat
import tornadofx.combobox
import tornadofx.find
import tornadofx.format
import tornadofx.ge
import tornadofx.get
import tornadofx.hbox
import tornadofx.label
import tornadofx.onChange
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.vbox
import tornadofx.enableWhen
import tornadofx.controlsfx.isValid
import tornadofx.controlsfx.numberEnable
import util.simpleFailNotification
import util.simpleOkNotification
import views.numberFormat

class TriggerReadParam : View() {
    private val readerController: ReaderController by inject()
    /**
     * Looked up through find, so this view edits the same SettingsModel instance as other code in
     * the same scope.
     */
    private val triggerSettingModel: TriggerConditionModel = find<SettingsModel>().triggerConditionSettingModel
    override val root = titledpane(messages["trigger_read_setting_title"], collapsible = false) {
        vbox {

            // one row per trigger condition
            bindChildren(triggerSettingModel.status) { item ->
                hbox {
                    label("${messages["trigger"]}${item.seq.value}:")
                    label(messages.format("trigger_elec_level_title", ":"))
                    combobox<IReader.ElectricalLevel>(values = IReader.ElectricalLevel.values().toList()) {
                        cellFormat { text = desc(it) }
                        // Keeps the combo box and the model in step both ways; a JavaFX property
                        // fires only when its value really changes, so the two listeners do not
                        // loop.
                        item.electricalLevel.onChange { selectionModel.select(it) }
                        selectionModel.selectedItemProperty().onChange {
                            item.electricalLevel.value = it
                        }
                        // Sets the first selection only after both listeners exist, so the
                        // selection listener writes the same value straight back into the model.
                        selectionModel.select(item.electricalLevel.value)
                    }

                    label(messages.format("trigger_duration_title", ":"))
                    val durationTextField = textfield {
                        addClass("duration_field")
                        maxWidth = 50.0
                        numberEnable = true
                        // The field is bound to item.timeout through numberFormat, so typed text
                        // becomes the timeout the Set button sends.
                        bind(item.timeout, format = numberFormat)
                    }

                    hbox {
                        addClass("single-line-box")
                        button(messages["get"]) {
                            action {
                                runAsync {
                                    // Asks the reader for the condition with only this row's seq;
                                    // the callback uses just the success flag and the error text.
                                    readerController.getTriggerCondition(item.seq.value) { ok, _, err ->
                                        runLater {
                                            if (ok) {
                                                simpleOkNotification(messages["msg_get_trigger_condition_ok"])
                                            } else {
                                                simpleFailNotification(messages.format("msg_get_trigger_condition_fail", err))
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        button(messages["set"]) {
                            // Set is enabled only when seq is at least 1, a level is chosen, and
                            // the duration text is valid; for example, a row with seq 0 keeps Set
                            // disabled whatever is typed.
                            enableWhen(item.seq.ge(1)
                                    .and(item.electricalLevel.isNotNull)
                                    .and(
                                            booleanBinding(durationTextField.textProperty()) { durationTextField.isValid() }
                                    )
                            )
                            action {
                                runAsync {
                                    // Seq, level and timeout are read on the background thread
                                    // when the task runs, so they hold the values the row has at
                                    // that moment.
                                    val seq = item.seq.value
                                    val triggerCondition = IReader.TriggerCondition().apply {
                                        this.seq = item.seq.value
                                        this.level = item.electricalLevel.value
                                        this.duration = item.timeout.value
                                    }
                                    readerController.setTriggerCondition(seq, triggerCondition) { ok, _, err ->
                                        runLater {
                                            if (ok) {
                                                simpleOkNotification(messages["msg_set_trigger_condition_ok"])
                                            } else {
                                                simpleFailNotification(messages.format("msg_set_trigger_condition_fail", err))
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
}
