/*
 * Edits the heartbeat settings held in the shared SettingsModel and exchanges them with the reader
 * through ReaderController. The checkbox and both text fields bind to settings properties. Get
 * only reports success or failure here, since this view writes no returned values itself. Set
 * validates the interval, copies the three values on the FX thread and sends them from a
 * background task.
 */
package views.settings

import controllers.ReaderController
import models.SettingsModel
import tornadofx.*
import util.intValidator
import util.simpleFailNotification
import util.simpleOkNotification
import views.numberFormat

/**
 * Heartbeat: enable, interval and payload, with one Get and one Set.
 */
class HeartBeatSettingView : View() {
    private val readerController: ReaderController by inject()
    private val settings: SettingsModel by inject()

    override val root = titledpane(messages.format("heartbeat_setting_title", ""), collapsible = false) {
        gridpane {
            row {
                label(messages["whether_enable"] + ":")
                checkbox(property = settings.heartbeatEnable)
            }
            row {
                label(messages.format("heartbeat_interval", ":"))
                textfield {
                    bind(settings.heartbeatInterval, format = numberFormat)
                    // Zero is the smallest interval allowed, and no upper bound is given here.
                    validator { intValidator(this, it, min = 0) }
                }
            }
            row {
                label(messages["data"] + ":")
                textfield(settings.heartbeatData)
            }
            row {
                label("")
                hbox {
                    addClass("single-line-box")
                    button(messages["get"]) {
                        action {
                            runAsync {
                                readerController.getHeartbeat { b, _, s ->
                                    runLater {
                                        if (b) simpleOkNotification(messages["msg_get_hb_ok"])
                                        else simpleFailNotification(messages.format("msg_get_hb_fail", s))
                                    }
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        action {
                            // Only the interval is validated; the enable flag and data text go
                            // through unchecked, and a failed check returns before any call to the
                            // reader.
                            if (!settings.validate(fields = *arrayOf(settings.heartbeatInterval))) return@action
                            val enable = settings.heartbeatEnable.value
                            // A null payload is sent as an empty string.
                            val data = settings.heartbeatData.value ?: ""
                            // All three values are read here on the FX thread, so the background
                            // task never touches the view-model properties.
                            val interval = settings.heartbeatInterval.value
                            runAsync {
                                readerController.setHeartbeat(enable, data, interval) { b, _, s ->
                                    runLater {
                                        if (b) simpleOkNotification(messages["msg_set_hb_ok"])
                                        else simpleFailNotification(messages.format("msg_set_hb_fail", s))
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
