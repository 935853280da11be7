/*
 * Builds a settings panel that reads and writes the reader's tag-selection algorithm flags and its
 * fast TID switch. Each checkbox is bound to a property on the injected SettingsModel, so it
 * shares state with anything else using that model. Every Get or Set button calls ReaderController
 * inside runAsync to keep the call off the JavaFX thread. Its callback then uses runLater to show
 * a success notification, or a failure notification that includes the callback's message.
 */
package views.settings

import com.rfid.reader.IReader.TagAlgorithm
import controllers.ReaderController
import javafx.scene.control.TitledPane
import models.SettingsModel
import tornadofx.View
import tornadofx.action
import tornadofx.button
import tornadofx.checkbox
import tornadofx.format
import tornadofx.get
import tornadofx.gridpane
import tornadofx.hbox
import tornadofx.row
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.titledpane
import tornadofx.tooltip
import util.simpleFailNotification
import util.simpleOkNotification
import util.title

class TagAgSettingView : View() {
    /**
     * Injected model, shared by all views that inject it; the checkboxes below write into it as
     * soon as they are toggled.
     */
    private val settings: SettingsModel by inject()
    private val readerController: ReaderController by inject()

    override val root: TitledPane = titledpane(messages.title("tag_selection_algorithm_title", false), collapsible = false) {
        gridpane {
            row {
                hbox {
                    // Toggling only changes the bound property; the reader is not changed until
                    // the Set button in this row is pressed.
                    checkbox(messages["less_tag_alg"], settings.agLessTag) {
                        tooltip(messages["tooltip_less_tag_alg"])
                    }
                    checkbox(messages["fast_tid_user"], settings.agIsFastTIDUSER) {
                        tooltip(messages["tooltip_fast_tid"])
                    }
                    checkbox(messages["fast_ant_switch"], settings.agIsFastAntSwitch) {
                        tooltip(messages["tooltip_fast_ant_switch"])
                    }
                }
                button(messages["get"]) {
                    action {
                        runAsync {
                            // The callback's second argument is ignored; only the flag and message
                            // decide which notification appears.
                            readerController.getTagAg { flag, _, msg ->
                                runLater {
                                    if (flag) {
                                        simpleOkNotification(messages["msg_get_tag_alg_ok"])
                                    } else {
                                        // The fail message is a format pattern with the
                                        // controller's message substituted in.
                                        simpleFailNotification(messages.format("msg_get_tag_alg_fail", msg))
                                    }
                                }
                            }
                        }
                    }
                }
                button(messages["set"]) {
                    action {
                        runAsync {
                            // Values are read when the background task runs, so the request
                            // carries the checkbox states of that moment.
                            val agLessTag: Boolean = settings.agLessTag.value
                            val agIsFastTIDUSER: Boolean = settings.agIsFastTIDUSER.value
                            val agIsFastAntSwitch: Boolean = settings.agIsFastAntSwitch.value

                            // Arguments are positional and all Boolean, so swapping their order
                            // would silently send the wrong flags.
                            val tagAlgorithm = TagAlgorithm(
                                agLessTag,
                                agIsFastTIDUSER,
                                agIsFastAntSwitch
                            )

                            readerController.setTagAg(tagAlgorithm) { flag, _, msg ->
                                runLater {
                                    if (flag) {
                                        simpleOkNotification(messages["msg_set_tag_alg_ok"])
                                    } else {
                                        simpleFailNotification(messages.format("msg_set_tag_alg_fail", msg))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            row {
                // A separate property from the fast TID/USER algorithm flag above, with its own
                // get and set calls.
                checkbox(messages.title("enable_fast_tid"), settings.isFastTIDEnabled) {

                }
                button(messages["get"]) {
                    action {
                        runAsync {
                            readerController.getFastTid { flag, _, msg ->
                                runLater {
                                    if (flag) {
                                        simpleOkNotification(messages["msg_get_enable_fast_tid_ok"])
                                    } else {
                                        simpleFailNotification(messages.format("msg_get_enable_fast_tid_fail", msg))
                                    }
                                }
                            }
                        }
                    }
                }
                button(messages["set"]) {
                    action {
                        runAsync {
                            // Only the single Boolean is sent; the algorithm checkboxes in the
                            // first row are not involved.
                            readerController.setFastTid(settings.isFastTIDEnabled.value) { flag, _, msg ->
                                runLater {
                                    if (flag) {
                                        simpleOkNotification(messages["msg_set_enable_fast_tid_ok"])
                                    } else {
                                        simpleFailNotification(messages.format("msg_set_enable_fast_tid_fail", msg))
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
