package views

import com.rfid.reader.IReader
import javafx.scene.control.TitledPane
import javafx.scene.layout.Priority
import models.AccessOptionModel
import models.TagAccessController
import tornadofx.View
import tornadofx.action
import tornadofx.addClass
import tornadofx.bind
import tornadofx.button
import tornadofx.enableWhen
import tornadofx.format
import tornadofx.get
import tornadofx.gridpane
import tornadofx.gridpaneColumnConstraints
import tornadofx.hbox
import tornadofx.label
import tornadofx.radiobutton
import tornadofx.row
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.togglegroup
import tornadofx.validator
import util.hexStringValidator
import util.simpleFailNotification
import util.simpleOkNotification

/**
 * Builds the lock form: the user picks a memory bank, a lock type and a hex access password, all
 * kept in the injected AccessOptionModel, then presses a button that asks TagAccessController to
 * lock and reports the result as a notification.
 */
class LockCardView : View() {
    private val accessController: TagAccessController by inject()
    private val accessOptionModel: AccessOptionModel by inject()
    override val root: TitledPane = titledpane(messages["lock_test_title"], collapsible = false) {
        // The whole pane, including every radio button and the button, is disabled while
        // canDoAccess is false.
        enableWhen(accessController.canDoAccess)
        gridpane {
            row {
                label("${messages["select_memory_title"]}:") {
                    addClass("read-card-column1")
                }
                hbox {
                    togglegroup {
                        // Adds one radio button per LockMemory constant, in enum order, and keeps
                        // the selected constant in accessOptionModel.lockMemory.
                        IReader.LockMemory.values().forEach {
                            radiobutton(desc(it), value = it) {}
                        }
                        bind(accessOptionModel.lockMemory)
                    }
                    gridpaneColumnConstraints {
                        hgrow = Priority.ALWAYS
                    }
                }
            }
            row {
                label("${messages["select_lock_type_title"]}:")
                hbox {
                    togglegroup {
                        // Lists the LockType constants the same way. The choice kept in lockType
                        // also decides which message is shown after a lock call.
                        IReader.LockType.values().forEach {
                            radiobutton(desc(it), value = it) {}
                        }
                        bind(accessOptionModel.lockType)
                    }
                }
            }
            row {
                label("${messages["access_password_title"]}:")
                textfield(accessOptionModel.lockPassword) {
                    gridpaneColumnConstraints {
                        minWidth = 100.0
                    }
                    // Checks the typed password with hexStringValidator, passing it the validation
                    // context and the current text.
                    validator {
                        hexStringValidator(this, it)
                    }
                }
            }
            row {
                label("")
                hbox {
                    addClass("read-card-btn")
                    button(messages["lock_btn_title"]) {
                        // The button also needs a non-empty epc in the model. This view never
                        // edits epc, so some other code must fill it.
                        enableWhen {
                            accessOptionModel.epc.isNotEmpty()
                        }
                        action {
                            // Runs the reader call off the JavaFX thread. The callback can then
                            // arrive on another thread, so runLater moves the notification back
                            // onto the FX thread. The callback's second argument is ignored.
                            runAsync {
                                accessController.lock { success, _, message ->
                                    runLater {
                                        val okMsg: String
                                        val failMsg: String
                                        // Reads lockType when the result arrives, not when the
                                        // button was clicked. OpenLockType and ForeverOpenLockType
                                        // get unlock wording; any other value, null included, gets
                                        // lock wording. For example, a failed ForeverOpenLockType
                                        // call shows msg_unlock_fail filled with the reader's
                                        // message.
                                        when (accessOptionModel.lockType.value) {
                                            IReader.LockType.OpenLockType, IReader.LockType.ForeverOpenLockType -> {
                                                okMsg = messages["msg_unlock_ok"]
                                                failMsg = messages.format("msg_unlock_fail", message)
                                            }
                                            else -> {
                                                okMsg = messages["msg_lock_ok"]
                                                failMsg = messages.format("msg_lock_fail", message)
                                            }
                                        }
                                        // The success flag alone decides between the ok and fail
                                        // notification.
                                        if (success) simpleOkNotification(okMsg)
                                        else
                                            simpleFailNotification(failMsg)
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
