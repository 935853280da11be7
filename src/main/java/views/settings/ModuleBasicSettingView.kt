/*
 * Builds the reader module's basic settings panel: per-antenna transmit power spinners and a
 * work-mode selector, each with get and set buttons. Power spinners are generated from
 * settings.antCount and are rebuilt whenever that count changes. Each spinner is backed by an
 * entry in powerBindList, which is what getAllPower fills and setAllPower reads. All reader calls
 * run off the UI thread through runAsync, and their callbacks hop back with runLater before
 * touching controls or showing notifications.
 */
package views.settings

import com.rfid.reader.IReader
import controllers.ReaderController
import javafx.beans.property.SimpleIntegerProperty
import javafx.scene.control.Spinner
import javafx.scene.control.TitledPane
import javafx.scene.layout.GridPane
import models.SettingsModel
import tornadofx.ViewModel
import tornadofx.View
import tornadofx.action
import tornadofx.addChildIfPossible
import tornadofx.bind
import tornadofx.button
import tornadofx.cellFormat
import tornadofx.combobox
import tornadofx.disableWhen
import tornadofx.format
import tornadofx.gridpane
import tornadofx.get
import tornadofx.hbox
import tornadofx.label
import tornadofx.le
import tornadofx.onChange
import tornadofx.removeAllRows
import tornadofx.row
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.titledpane
import tornadofx.vbox
import util.simpleFailNotification
import util.simpleOkNotification
import util.title

class ModuleBasicSettingView : View() {

    private val readerController: ReaderController by inject()

    private val settings: SettingsModel by inject()

    /**
     * Maps 1-based antenna numbers to the property behind that antenna's spinner; it only holds
     * antennas that currently have a spinner.
     */
    private val powerBindList = mutableMapOf<Int, SimpleIntegerProperty>()

    override val root = titledpane(messages.title("module_base_para_setting_title", false), collapsible = false) {
        gridpane {
            row {
                label(messages.title("power_sestting_title"))
                vbox {
                    gridpane {
                        // A new antenna count discards the old spinner rows, builds a matching
                        // set, and immediately reads every antenna's power into them.
                        settings.antCount.onChange {
                            this.removeAllRows()
                            updateAntPowerSettingControls(this)
                            getAllPower()
                        }
                        updateAntPowerSettingControls(this)
                        getAllPower()
                    }
                }

                button(messages["get"]) {
                    action {
                        runAsync {
                            // With no known antennas there is nothing to read, so the reader is
                            // asked for its antenna count instead and only a failure is reported.
                            if (settings.antCount.value <= 0) {
                                readerController.getAntNumber { b, _, s ->
                                    runLater {
                                        if (!b) {
                                            simpleFailNotification(messages.format("msg_get_ant_number_fail", s))
                                        }
                                    }
                                }
                                return@runAsync
                            }

                            getAllPower()
                        }
                    }
                }
                button(messages["set"]) {
                    // Setting power needs at least one antenna spinner to take values from.
                    disableWhen(settings.antCount le 0)
                    action {
                        setAllPower()
                    }
                }
            }

            row {
                label(messages.title("work_mode_title"))
                hbox {
                    combobox(null, IReader.WorkMode.values().toList()) {
                        // The combobox and settings.workMode stay in sync, so the set button sends
                        // whatever mode is currently selected.
                        bind(settings.workMode)
                        cellFormat {
                            text = desc(it)
                        }
                    }
                }
                button(messages["get"]) {
                    action {
                        runAsync {
                            readerController.getWorkMode { b, _, s ->
                                runLater {
                                    if (b) {
                                        simpleOkNotification(messages["msg_get_work_mode_ok"])
                                    } else {
                                        simpleFailNotification(messages.format("msg_get_work_mode_fail", s))
                                    }
                                }
                            }
                        }
                    }
                }
                button(messages["set"]) {
                    action {
                        runAsync {
                            readerController.setWorkMode(settings.workMode.value) { b, _, s ->
                                runLater {
                                    if (b) {
                                        simpleOkNotification(messages["msg_set_work_mode_ok"])
                                    } else {
                                        simpleFailNotification(messages.format("msg_set_work_mode_fail", s))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out up to 16 rows of 4 spinners, numbering antennas as i + r * 4. With an antCount of
     * 6, row 0 gets antennas 1–4, row 1 gets 5 and 6, and then 7 breaks the inner loop. Rows 2–15
     * are still created but receive no controls.
     */
    private fun updateAntPowerSettingControls(parent: GridPane) {
        // Old properties must go, or spinners from a previous antenna count would still be read by
        // setAllPower.
        powerBindList.clear()
        for (r in 0..15) {
            parent.row {
                for (i in 1..4) {
                    val antSeq = i + r * 4

                    if (antSeq > settings.antCount.value) {
                        break
                    }

                    val power = SimpleIntegerProperty(0)

                    powerBindList[antSeq] = power

                    label(messages.format("antenna_seq", "$antSeq" + ":"))

                    // Power is limited to 0–33 in steps of 1, and typed values are allowed.
                    val spinner = Spinner<Number>(0, 33, 0, 1).apply {
                        // The binding is two-way, so values fetched into power show in the
                        // spinner, and edits in the spinner land in powerBindList.
                        valueFactory.valueProperty().bindBidirectional(power)
                        ViewModel.register(valueFactory.valueProperty(), power)
                        isEditable = true

                        setOnScroll {
                            // Scrolling up raises the power by one step, scrolling down lowers it,
                            // and a zero delta changes nothing.
                            if (it.deltaY > 0) {
                                increment()
                            }
                            if (it.deltaY < 0) {
                                decrement()
                            }
                        }
                        focusedProperty().addListener { _, _, newValue ->
                            if (!newValue) {
                                // A zero-step increment runs when the spinner loses focus, passing
                                // the current value back through the value factory without
                                // stepping it.
                                this.increment(0)
                            }
                        }
                    }

                    addChildIfPossible(spinner)

                    spinner.maxWidth = 100.0
                }
            }
        }
    }

    private fun setAllPower() {
        runAsync {
            // Each antenna is sent as its own reader call, with one success or failure
            // notification per antenna. An antCount of 0 gives an empty range and sends nothing.
            for (i in 1..settings.antCount.value) {
                powerBindList[i]?.value?.let {
                    readerController.setPower(i, it) { b, _, s ->
                        runLater {
                            if (!b) {
                                simpleFailNotification(messages.format("msg_set_power_fail", i, s))
                            } else {
                                simpleOkNotification(messages.format("msg_set_power_ok", i))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getAllPower() {
        runAsync {
            for (i in 1..settings.antCount.value) {
                // Callbacks can arrive in any order, so each result is written to its own
                // antenna's property on the UI thread. A null power sets the IntegerProperty to 0.
                readerController.getPower(i) { b, power, s ->
                    runLater {
                        if (b) {
                            powerBindList[i]?.value = power?.toInt()
                            simpleOkNotification(messages.format("msg_get_power_ok", i))
                        } else {
                            simpleFailNotification(messages.format("msg_get_power_fail", i, s))
                        }
                    }
                }
            }
        }
    }
}
