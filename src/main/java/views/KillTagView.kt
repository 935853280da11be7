/*
 * Builds a fixed, non-collapsible panel for killing a tag: a text field edits the kill password
 * held in the injected AccessOptionModel, and a button asks the injected TagAccessController to
 * run the kill. The whole panel follows the controller's canDoAccess state, and each kill attempt
 * ends in a success or failure notification.
 */
package views

import javafx.scene.control.TitledPane
import javafx.scene.layout.Priority
import models.AccessOptionModel
import models.TagAccessController
import tornadofx.View
import tornadofx.action
import tornadofx.addClass
import tornadofx.button
import tornadofx.enableWhen
import tornadofx.format
import tornadofx.get
import tornadofx.gridpane
import tornadofx.gridpaneColumnConstraints
import tornadofx.hbox
import tornadofx.label
import tornadofx.row
import tornadofx.runLater
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.validator
import util.hexStringValidator
import util.simpleFailNotification
import util.simpleOkNotification

class KillTagView : View() {
    /**
     * Injected through TornadoFX, so this view shares the same controller and model instances as
     * other components in its scope.
     */
    private val accessController: TagAccessController by inject()

    private val accessOptionModel: AccessOptionModel by inject()

    override val root: TitledPane = titledpane(messages["kill_testing_title"], collapsible = false) {
        // 仅当可以进行访问操作时才启用
        enableWhen(accessController.canDoAccess)
        gridpane {
            row {
                label("${messages["kill_password_title"]}:") {
                    addClass("read-card-column1")
                }

                textfield(accessOptionModel.killPassword) {
                    gridpaneColumnConstraints {
                        hgrow = Priority.ALWAYS
                    }

                    // Each edit is checked by hexStringValidator, which gets the validation
                    // context and the field's current text.
                    validator { hexStringValidator(this, it) }
                }
            }

            row {
                // The empty label fills the first column so the button lines up under the password
                // field.
                label("")
                hbox {
                    addClass("read-card-btn")

                    button(messages["kill_btn_title"]) {
                        //只有当 EPC 不为空时才可以执行销毁操作
                        enableWhen { accessOptionModel.epc.isNotEmpty() }
                        action {
                            // The kill runs off the JavaFX thread so the window stays responsive
                            // while it waits.
                            runAsync {
                                // The callback may arrive on a worker thread, so notifications are
                                // posted back with runLater. The middle value is ignored.
                                accessController.kill { success, _, message ->
                                    runLater {
                                        if (success) {
                                            simpleOkNotification(messages["msg_kill_ok"])
                                        } else {
                                            // The controller's message is inserted into the
                                            // msg_kill_fail text pattern.
                                            simpleFailNotification(messages.format("msg_kill_fail", message))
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
