/*
 * Edits the MAC address held in the shared SettingsModel and exchanges it with the reader through
 * ReaderController. The text field is bound to settings.mac and checked against macRegex; Set
 * sends only a value that passes that check, while Get just reports the outcome. Both calls run in
 * a background task and return to the FX thread before notifying.
 */
package views.settings

import controllers.ReaderController
import models.SettingsModel
import tornadofx.*
import util.simpleFailNotification
import util.simpleOkNotification

/**
 * The reader's MAC address, with one Get and one Set.
 */
class MacSettingView : View() {
    private val readerController: ReaderController by inject()
    private val settings: SettingsModel by inject()

    // six hex bytes, with or without ':' / '-' between them
    private val macRegex = Regex("([0-9A-Fa-f]{2}[:-]?){5}[0-9A-Fa-f]{2}")

    override val root = titledpane(messages.format("mac_setting_title", ""), collapsible = false) {
        gridpane {
            row {
                label("MAC:")
                textfield(settings.mac) {
                    // matches needs the whole text to fit, so "AA:BB:CC:DD:EE:FF" and
                    // "AABBCCDDEEFF" pass while a seventh byte or a trailing space fails; null
                    // fails too.
                    validator { if (it?.matches(macRegex) != true) error(messages["msg_invalid_mac"]) else null }
                }
            }
            row {
                label("")
                hbox {
                    addClass("single-line-box")
                    button(messages["get"]) {
                        action {
                            runAsync {
                                readerController.getMac { b, _, s ->
                                    runLater {
                                        if (b) simpleOkNotification(messages["msg_get_mac_ok"])
                                        else simpleFailNotification(messages.format("msg_get_mac_fail", s))
                                    }
                                }
                            }
                        }
                    }
                    button(messages["set"]) {
                        action {
                            if (!settings.validate(fields = *arrayOf(settings.mac))) return@action
                            // Read on the FX thread after validation, so the background call sends
                            // the text that passed the check.
                            val mac = settings.mac.value
                            runAsync {
                                readerController.setMac(mac) { b, _, s ->
                                    runLater {
                                        if (b) simpleOkNotification(messages["msg_set_mac_ok"])
                                        else simpleFailNotification(messages.format("msg_set_mac_fail", s))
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
