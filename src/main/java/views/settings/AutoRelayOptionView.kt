/*
 * Builds a settings panel with one row per relay that lets the user read and write each relay's
 * automatic control type and close timeout through the reader controller. The row grid is rebuilt
 * from scratch whenever the relay count in the settings model changes, and a "no relay" message
 * shows instead while that count is zero or less. Each row owns its own option model and runs
 * reader calls off the UI thread, then applies results back on it with runLater.
 */
package views.settings

import com.rfid.reader.IReader.RelayControlType
import com.rfid.reader.IReader.RelayOption
import controllers.ReaderController
import javafx.scene.layout.FlowPane
import javafx.scene.layout.GridPane
import models.AutoRelayOptionModel
import models.SettingsModel
import tornadofx.*
import util.intValidator
import util.simpleFailNotification
import util.simpleOkNotification
import views.numberFormat

class AutoRelayOptionView : View() {
    val readerController: ReaderController by inject()
    val settings: SettingsModel by inject()

    /**
     * Filled by updateRelayView, and assigned while root is being built, so updateRelayView cannot
     * run before the gridpane below is created.
     */
    lateinit var gridView: GridPane

    override val root: FlowPane = flowpane {
        titledpane(messages["relay_auto_control_title"], collapsible = false) {
            prefHeight = 70.0

            stackpane {
                gridView = gridpane {
                    hiddenWhen(settings.relayStatusModel.count le 0)
                    // Any change in relay count rebuilds every row, which also re-reads each
                    // relay's option from the reader.
                    settings.relayStatusModel.count.onChange {
                        updateRelayView()
                    }
                }

                hbox {
                    hiddenWhen(settings.relayStatusModel.count.greaterThan(0))
                    label(messages["no_relay_found"])
                    button(messages["refresh"]) {
                    }
                }
            }

            // Runs after gridView is assigned, so the initial rows exist when the view first
            // appears.
            updateRelayView()
        }
    }

    fun updateRelayView() {
        val pane = gridView
        // Clearing first keeps a rebuild from stacking new rows under old ones.
        pane.children.clear()

        val count = settings.relayStatusModel.count.value

        for (i in 0 until count) {
            val model = AutoRelayOptionModel()

            // Each row's closure captures its own index and model, so its buttons only touch that
            // relay.
            val getRelay = {
                runAsync {
                    // Relays are addressed from 1, so row i = 0 talks to relay 1.
                    readerController.getAutoRelayOption(i + 1) { b, relayOption, s ->
                        runLater {
                            if (b && relayOption != null) {
                                model.controlType.value = relayOption.controlType
                                model.timeout.value = relayOption.timeout.toInt()
                                model.commit(model.controlType, model.timeout)
                                simpleOkNotification(messages["msg_get_relay_option_ok"])
                            } else simpleFailNotification(messages.format("msg_get_relay_option_fail", s))
                        }
                    }
                }
            }

            // The option is built from the model's values at click time, with the timeout narrowed
            // to a byte.
            val setRelay = {
                val relayOption = RelayOption(
                        model.controlType.value,
                        model.timeout.value.toInt().toByte()
                )

                runAsync {
                    readerController.setAutoRelayOption(i + 1, relayOption) { b, _, s ->
                        runLater {
                            // On success the model is set from the option that was sent, not from
                            // a reply.
                            if (b) {
                                model.controlType.value = relayOption.controlType
                                model.timeout.value = relayOption.timeout.toInt()
                                model.commit(model.controlType, model.timeout)
                                simpleOkNotification(messages["msg_set_relay_option_ok"])
                            } else simpleFailNotification(messages.format("msg_set_relay_option_fail", s))
                        }
                    }
                }
            }

            pane.row {
                label(messages.format("relay_seq", i + 1))

                combobox(model.controlType, RelayControlType.values().toList()) {
                    cellFormat {
                        text = desc(it)
                    }
                }

                label(messages.format("relay_close_timeout", ":"))
                textfield {
                    addClass("duration_field")
                    maxWidth = 72.0
                    promptText = messages["second"]
                    bind(model.timeout, format = numberFormat)
                    validator { intValidator(this, it) }
                }

                button(messages["get"]) {
                    action { getRelay() }
                }

                button(messages["set"]) {
                    action { setRelay() }
                }

                // Each new row reads its relay at once, so a count of 3 issues three reads.
                getRelay()
            }
        }
    }
}
