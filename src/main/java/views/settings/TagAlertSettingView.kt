/*
 * Builds a TornadoFX settings panel for a reader's tag alarm: an enable checkbox and mask address,
 * length and hex data fields, all bound to settings.alarmModel. Typing mask data recomputes the
 * read-only length field through a text listener. Get asks readerController.getAlarm on a
 * background task, and Set packs the validated model values into an IReader.AlarmOption for
 * setAlarm. Both report their result as a notification raised back on the FX thread. A help icon
 * stacked over the titled pane shows an explanatory popover when the pointer enters it.
 */
package views.settings

import com.rfid.reader.IReader
import controllers.ReaderController
import javafx.geometry.Pos
import javafx.scene.layout.StackPane
import models.SettingsModel
import org.controlsfx.control.PopOver
import tornadofx.View
import tornadofx.action
import tornadofx.addClass
import tornadofx.bind
import tornadofx.button
import tornadofx.checkbox
import tornadofx.enableWhen
import tornadofx.format
import tornadofx.get
import tornadofx.gridpane
import tornadofx.hbox
import tornadofx.imageview
import tornadofx.label
import tornadofx.onChange
import tornadofx.row
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.stackpane
import tornadofx.stackpaneConstraints
import tornadofx.text
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.validator
import tornadofx.vbox
import tornadofx.controlsfx.popover
import tornadofx.controlsfx.showPopover
import util.hexByteArray
import util.hexStringValidator
import util.intValidator
import util.simpleFailNotification
import util.simpleOkNotification
import util.title
import views.numberFormat

class TagAlertSettingView : View() {
    private val settings: SettingsModel by inject()
    private val readerController: ReaderController by inject()

    override val root = stackpane {
        titledpane(messages.title("tag_alarm_title", false), collapsible = false) {
            vbox {
                gridpane {
                    row { label(messages.title("enable_tag_alram", false)); checkbox(property = settings.alarmModel.enable) }
                    row {
                        label(messages.title("mask_address_title"))
                        textfield {
                            bind(settings.alarmModel.addr, format = numberFormat)
                            validator {
                                // The address text is checked by intValidator with the bounds 63
                                // and 0 passed to it; invalid input keeps alarmModel.valid false
                                // and so disables Set.
                                intValidator(this, it, 63, 0)
                            }
                        }
                    }
                    row {
                        label(messages.title("mask_len_title"))
                        textfield {
                            // Length is never typed by the user; it is written only by the mask
                            // data listener below, so locking it keeps it in step with the hex
                            // string.
                            isEditable = false
                            bind(settings.alarmModel.len, format = numberFormat)
                            validator {
                                intValidator(this, it, 64, 0)
                            }
                        }
                    }
                    row {
                        label(messages.title("mask_data_title"))
                        textfield(settings.alarmModel.data) {
                            validator {
                                hexStringValidator(this, it)
                            }
                            // mask length in bytes, rounded up from the number of hex digits
                            textProperty().onChange {
                                // An odd digit count gets one extra byte: "A7F" has 3 digits, 3 /
                                // 2 = 1, plus 1 gives 2; "A7F0" gives 4 / 2 = 2. A null text
                                // counts as 0 digits and yields 0.
                                if ((it?.length ?: 0) % 2 == 0)
                                    settings.alarmModel.len.value = (it?.length ?: 0) / 2
                                else {
                                    settings.alarmModel.len.value = (it?.length ?: 0) / 2 + 1
                                }
                            }
                        }
                    }
                }

                hbox {
                    addClass("single-line-box")
                    button(messages["get"]).action {
                        runAsync {
                            // The callback gets a success flag and a message; the middle value is
                            // ignored. runLater moves the notification onto the FX thread, because
                            // the callback may arrive on the runAsync worker.
                            readerController.getAlarm { b, _, s ->
                                runLater {
                                    if (b)
                                        simpleOkNotification(messages["msg_get_alarm_ok"])
                                    else
                                        simpleFailNotification(messages.format("msg_get_alarm_fail", s))
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        enableWhen(settings.alarmModel.valid)
                        action {
                            // Even with the button enabled, validate() reruns every field
                            // validator before anything is sent, and a failure stops the action
                            // here.
                            if (!settings.alarmModel.validate()) return@action
                            runAsync {
                                // The option is filled from the model properties inside the
                                // background task, so it reads the values current when the task
                                // runs.
                                val alarmOption = IReader.AlarmOption().also {
                                    it.enable = settings.alarmModel.enable.value
                                    it.Addr = settings.alarmModel.addr.value.toInt()
                                    it.Len = settings.alarmModel.len.value.toInt()
                                    // A null data value is sent as the conversion of an empty
                                    // string rather than failing on null.
                                    it.Data = (settings.alarmModel.data.value ?: "").hexByteArray
                                }
                                readerController.setAlarm(alarmOption) { b, _, s ->
                                    runLater {
                                        if (b)
                                            simpleOkNotification(messages["msg_set_alarm_ok"])
                                        else
                                            simpleFailNotification(messages.format("msg_set_alarm_fail", s))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Added after the titled pane, so the stack pane draws this 16 by 16 icon on top of it,
        // pinned to the top-right corner 4 pixels in by the constraints below.
        imageview("/icon/help.png") {
            addClass("help-icon")
            fitHeight = 16.0
            fitWidth = 16.0
            setOnMouseEntered {
                showPopover()
            }
            popover(arrowLocation = PopOver.ArrowLocation.TOP_LEFT) {
                text {
                    text = messages["tag_alarm_help"]
                    wrappingWidth = 300.0
                }
            }
            stackpaneConstraints {
                alignment = Pos.TOP_RIGHT
                marginRight = 4.0
                marginTop = 4.0
            }
        }
    }
}
