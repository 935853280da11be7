/*
 * Shows a field for a new EPC and a button that writes it to a tag through the injected
 * TagAccessController. The whole pane follows the controller's canDoAccess flag, and the button
 * follows the model's canChangeEpc flag. A click runs the write on a background thread, masks the
 * pane, passes a callback to changeEpc, and shows the result notification on the JavaFX thread.
 */
package views

import controllers.maskPaneMsg
import javafx.scene.control.TitledPane
import javafx.scene.layout.Priority
import models.AccessOptionModel
import models.TagAccessController
import tornadofx.*
import tornadofx.controlsfx.hexEnable
import util.simpleFailNotification
import util.simpleOkNotification

class ChangeEpcView : View() {

    private val accessController by inject<TagAccessController>()

    private val accessOptionModel by inject<AccessOptionModel>()

    override val root: TitledPane = titledpane(messages["change_epc"], collapsible = false) {
        enableWhen(accessController.canDoAccess)
        gridpane {
            row {
                label(messages["new_pec"] + ":")
                // Edits go straight into the model's newEpc property, and the column constraint
                // lets this column take any spare width.
                textfield(accessOptionModel.newEpc) {
                    hexEnable = true
                    hgrow = Priority.ALWAYS
                    gridpaneColumnConstraints {
                        hgrow = Priority.ALWAYS
                    }
                }
            }
            row {
                // The empty label fills the first column so the button box lines up under the text
                // field.
                label {

                }

                hbox {
                    addClass("read-card-btn")

                    button(messages["write_btn_title"]) {
                        enableWhen(accessOptionModel.canChangeEpc)
                        action {
                            runAsync {
                                this@ChangeEpcView.maskPaneMsg(messages["is_writing_msg"])
                                this@ChangeEpcView.accessController.changeEpc { success, _, message ->
                                    runLater {
                                        if (!success) {
                                            // The reader's message is appended to the failure text.
                                            simpleFailNotification(messages["write_fail"] + ": " + message)
                                        } else {
                                            simpleOkNotification(messages["write_ok"])
                                        }
                                    }
                                }
                                this@ChangeEpcView.maskPaneMsg(messages["is_writing_msg"], true)
                            }
                        }
                    }
                }
            }
        }
    }
}
