/*
 * Builds a settings panel that lists the relays held in the shared SettingsModel, with one row per
 * entry, or shows a notice when the count is zero. Each row lets the user edit a relay state
 * locally with a checkbox, read it from the reader with a get button, and send it with a set
 * button. Reader calls run off the UI thread in runAsync, and their callbacks return through
 * runLater before they touch the model or show notifications. The checkbox and the row's
 * statusProperty follow each other, so a fetched state appears in the box without extra code.
 */
package views.settings

import com.rfid.reader.IReader.RelayStatus
import controllers.ReaderController
import models.SettingsModel
import tornadofx.*
import util.simpleFailNotification
import util.simpleOkNotification

class RelaySettingView : View() {
    private val readerController by inject<ReaderController>()
    private val settings by inject<SettingsModel>()


    /**
     * The stackpane stacks the relay list and the empty-state label, and their hiddenWhen
     * conditions are opposites, so exactly one of them is visible for any count.
     */
    override val root = titledpane(messages.format("relay_setting_title", "")) {
        stackpane {
            vbox {
                hiddenWhen {
                    settings.relayStatusModel.count.isEqualTo(0)
                }
                // bindChildren rebuilds the rows whenever the status list changes, so a row holds
                // no state of its own beyond the RelayStatus entry it is bound to.
                bindChildren(settings.relayStatusModel.status) { currentStatus ->
                    hbox {
                        label(messages.format("relay_seq", "${currentStatus.seq}:"))
                        checkbox(messages["close"]) {
                            // A checked box means RelayStatus.close, as its label says, and an
                            // unchecked box means RelayStatus.open; the lines below keep this
                            // mapping in both directions.
                            isSelected = currentStatus.status == RelayStatus.close
                            // A JavaFX property fires only on an actual change, so the echo
                            // between this listener and the selected listener below stops after
                            // one round instead of looping.
                            currentStatus.statusProperty.onChange { isSelected = it == RelayStatus.close }
                            selectedProperty().onChange {
                                println("relay status: $it")
                                // Toggling only edits the model, and nothing reaches the reader
                                // until set is pressed.
                                currentStatus.status = if (it == true) RelayStatus.close else RelayStatus.open
                            }
                        }
                        hbox {
                            addClass("single-line-box")
                            button(messages["get"]) {
                                action {
                                    runAsync {
                                        // The callback gives a success flag, the fetched status
                                        // and a message, and the message is used only in the
                                        // failure text.
                                        readerController.getRelayStatus(currentStatus.seq) { b, relayStatus, s ->
                                            runLater {
                                                // On success the fetched value is written to the
                                                // model, and the statusProperty listener then
                                                // updates the checkbox.
                                                if (!b) {
                                                    simpleFailNotification(
                                                        messages.format(
                                                            "msg_get_relay_status_fail",
                                                            s
                                                        )
                                                    )
                                                } else {
                                                    //set view model status
                                                    currentStatus.status = relayStatus
                                                    simpleOkNotification(
                                                        messages["msg_get_relay_status_ok"]
                                                    )
                                                }
                                            }
                                        }


                                    }
                                }
                            }
                            button(messages["set"]) {
                                action {
                                    runAsync {
                                        // While the entry's status is still null, close is sent.
                                        // The message in the callback is used only when the call
                                        // fails.
                                        readerController.setRelayStatus(currentStatus.seq, currentStatus.status ?: RelayStatus.close) { b, _, s ->
                                            runLater {
                                                if (!b) {
                                                    simpleFailNotification(
                                                        messages.format(
                                                            "msg_set_relay_status_fail",
                                                            s
                                                        )
                                                    )
                                                } else {
                                                    simpleOkNotification(
                                                        messages["msg_set_relay_status_ok"]
                                                    )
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
            // Shown only when the relay count is zero, taking the place of the empty list in the
            // stackpane.
            label(messages["no_relay_found"]) {
                hiddenWhen {
                    settings.relayStatusModel.count.isNotEqualTo(0)
                }
            }
        }


    }
}
