/*
 * Builds one grid row with a hint column and two buttons that read or write the reader's
 * report-field settings through the view's readerController. Each button runs the controller call
 * in view.runAsync and shows the result with runLater, so reader I/O stays off the UI thread while
 * notifications appear on it. The set button first validates the user and TID address and length
 * fields of reportFieldSettingModel and sends outputFormat only when they pass.
 */
package views.settings

import com.rfid.reader.IReader
import javafx.scene.layout.GridPane
import tornadofx.action
import tornadofx.button
import tornadofx.format
import tornadofx.get
import tornadofx.label
import tornadofx.row
import tornadofx.runLater
import tornadofx.vbox
import util.simpleFailNotification
import util.simpleOkNotification

/**
 * Implementing (GridPane) -> Unit lets an instance be passed wherever a GridPane builder function
 * is expected, with invoke doing the layout.
 */
class ReportFieldSelectionViewGridBuilder(
    /**
     * 所属View
     */
    private val view: ReportFieldSelectionView
) : (GridPane) -> Unit {

    override fun invoke(gridpane: GridPane) {
        gridpane.apply {
            row {
                vbox {
                    label(view.messages["hint"])
                    label(view.messages["msg_notes"])
                }
                button(view.messages["get"]) {
                    action {
                        view.runAsync {
                            // The callback's second argument is ignored, and message is used only
                            // as the format argument of the failure text.
                            view.readerController.getReportFields { success, _, message ->
                                runLater {
                                    if(success){
                                        view.simpleOkNotification(view.messages["msg_get_field_port_ok"])
                                    }else{
                                        view.simpleFailNotification(view.messages.format("msg_get_field_port_fail", message))
                                    }
                                }
                            }
                        }
                    }
                }
                button(view.messages["set"]) {
                    action {
                        // Only these four fields are validated; if any fails, the click ends here
                        // and the controller is never called.
                        if (view.settings.reportFieldSettingModel.validate(
                                fields = *arrayOf(
                                    view.settings.reportFieldSettingModel.reportFiledUserAddr,
                                    view.settings.reportFieldSettingModel.reportFiledUserLen,
                                    view.settings.reportFieldSettingModel.reportFiledTidLen,
                                    view.settings.reportFieldSettingModel.reportFiledTidAddr
                                )
                            )
                        ) {
                            view.runAsync {
                                // The cast needs outputFormat to hold an
                                // IReader.OutputFormatOption; a null or other value throws inside
                                // the background task rather than reaching the controller.
                                view.readerController.setReportFields(view.settings.reportFieldSettingModel.outputFormat.value as IReader.OutputFormatOption) { success, _, message ->
                                    runLater {
                                        if(success){
                                            view.simpleOkNotification(view.messages["msg_set_field_port_ok"])
                                        }else{
                                            view.simpleFailNotification(view.messages.format("msg_set_field_port_fail", message))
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
