/*
 * Builds the tag-filter settings panel, whose form fields are bound to settings.filterModel and
 * sent to or read from the reader through ReaderController. The user edits the enable flag, mask
 * address and hex mask data. The mask length is not typed in; it is derived from the data text.
 * "Get" and "Set" run the controller calls with runAsync and report success or failure through
 * notifications raised with runLater. A help icon is layered over the top-right corner of the
 * panel and shows a popover on hover.
 */
package views.settings

import com.rfid.reader.IReader.Filter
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
import tornadofx.controlsfx.popover
import tornadofx.controlsfx.showPopover
import tornadofx.enableWhen
import tornadofx.format
import tornadofx.gridpane
import tornadofx.get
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
import util.hexByteArray
import util.hexStringValidator
import util.intValidator
import util.simpleFailNotification
import util.simpleOkNotification
import util.title
import views.numberFormat

class TagFilterSettingView : View() {
    private val settings: SettingsModel by inject()
    private val readerController: ReaderController by inject()

    override val root: StackPane = stackpane {
        titledpane(messages.title("tag_filter_title", false), collapsible = false) {
            vbox {
                gridpane {
                    row {
                        label(messages.title("enable_tag_filter_title", false)) { }
                        checkbox(property = settings.filterModel.enable)
                    }

                    row {
                        label(messages.title("mask_address_title"))
                        textfield {
                            bind(property = settings.filterModel.addr, format = numberFormat)

                            validator {
                                // The mask address is accepted only from 0 to 63 inclusive;
                                // anything else fails validation and keeps the model invalid.
                                intValidator(this, it, min = 0, max = 63)
                            }
                        }
                    }

                    row {
                        label(messages.title("mask_len_title"))
                        textfield {
                            // The field is read-only because its value is written by the text
                            // listener on the mask data field, so the two cannot disagree.
                            isEditable = false
                            bind(property = settings.filterModel.len, format = numberFormat)

                            // 最大8字节，即64位
                            validator {
                                intValidator(this, it, min = 0, max = 64)
                            }
                        }
                    }

                    row {
                        label(messages.title("mask_data_title"))
                        textfield(property = settings.filterModel.data) {
                            validator {
                                hexStringValidator(this, it)
                            }

                            // Mask length in bytes follows the hex data, rounding up odd digit counts
                            textProperty().onChange {
                                // Null text counts as length 0. The digit count becomes a byte
                                // count: "ABCD" (4 digits) gives 2, and "ABC" (3 digits) gives
                                // 3/2+1 = 2, so a trailing half byte still takes a whole byte.
                                val l = it?.length ?: 0
                                if (l % 2 == 0) {
                                    settings.filterModel.len.value = l / 2
                                } else {
                                    settings.filterModel.len.value = l / 2 + 1
                                }
                            }
                        }
                    }
                }

                hbox {
                    addClass("single-line-box")
                    button(messages["get"]) {
                        action {
                            runAsync {
                                // The first callback argument is the success flag and the third is
                                // the message put into the failure text; the second is ignored.
                                // The notification is wrapped in runLater because it touches the
                                // UI and must run on the JavaFX thread, not the runAsync worker.
                                readerController.getFilter { b, _, s ->
                                    runLater {
                                        if (b) {
                                            simpleOkNotification(messages["msg_get_filter_ok"])
                                        } else {
                                            simpleFailNotification(messages.format("msg_get_filter_fail", s))
                                        }
                                    }
                                }
                            }
                        }
                    }

                    button(messages["set"]) {
                        // The button stays disabled while any bound field fails its validator.
                        enableWhen(settings.filterModel.valid)
                        action {
                            // The validators are run once more before the reader is contacted; if
                            // any fails, the action returns and nothing is sent.
                            val flag = settings.filterModel.validate()
                            if (!flag) return@action
                            runAsync {
                                // The Filter is filled from the model on the background thread
                                // just before sending, so it carries the values as they stand when
                                // the button is pressed.
                                val filter = Filter()
                                filter.enable = settings.filterModel.enable.value
                                filter.Addr = settings.filterModel.addr.value.toInt()
                                filter.Len = settings.filterModel.len.value.toInt()
                                // Null mask data is replaced with an empty string before the hex
                                // conversion, so the conversion never receives null.
                                filter.Data = (settings.filterModel.data.value ?: "").hexByteArray
                                readerController.setFilter(filter) { b, _, s ->
                                    runLater {
                                        if (b) {
                                            simpleOkNotification(messages["msg_set_filter_ok"])
                                        } else {
                                            simpleFailNotification(messages.format("msg_set_filter_fail", s))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The stackpane places this icon on top of the titled pane rather than inside its layout.
        imageview("/icon/help.png") {
            // The popover declared below is opened as soon as the pointer enters the icon, so no
            // click is needed.
            setOnMouseEntered {
                showPopover()
            }
            popover(arrowLocation = PopOver.ArrowLocation.TOP_LEFT) {
                text(messages["tag_filter_help"]) {
                    wrappingWidth = 300.0
                }
            }
            addClass("help-icon")
            fitHeight = 16.0
            fitWidth = 16.0
            stackpaneConstraints {
                alignment = Pos.TOP_RIGHT
                marginRight = 4.0
                marginTop = 4.0
            }
        }
    }
}
