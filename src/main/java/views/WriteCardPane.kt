/*
 * Builds a form for writing hex data into a chosen tag memory bank, starting at a given word
 * address and using an access password. Every input is bound to properties of the injected
 * AccessOptionModel, so the form only edits that shared model. The injected TagAccessController
 * decides whether the whole pane is enabled and performs the write itself through write6c.
 * Pressing the button validates the password and data fields, shows the mask message, runs the
 * write off the UI thread and reports the result in a notification.
 */
package views

import com.rfid.reader.IReader
import controllers.maskPaneMsg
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
import tornadofx.get
import tornadofx.gridpane
import tornadofx.gridpaneColumnConstraints
import tornadofx.hbox
import tornadofx.hgrow
import tornadofx.label
import tornadofx.onChange
import tornadofx.radiobutton
import tornadofx.row
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.stringBinding
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.togglegroup
import tornadofx.validator
import tornadofx.controlsfx.hexEnable
import util.hexByteArray
import util.hexStringValidator
import util.intValidator
import util.simpleFailNotification
import util.simpleOkNotification
import util.title

class WriteCardPane : View() {

    private val accessController: TagAccessController by inject()
    private val accessOptionModel: AccessOptionModel by inject()

    override val root: TitledPane = titledpane(messages["write_test_title"], collapsible = false) {

        // The whole pane, including the write button, stays disabled while
        // accessController.canDoAccess is false.
        enableWhen(accessController.canDoAccess)

        // The EPC bank may not be written below word address 4
        accessOptionModel.writeMemory.onChange {
            // Only switching to the EPC bank adjusts the address. For example, address 2 becomes 4
            // and address 6 stays 6, while switching to any other bank leaves the address
            // unchanged.
            if (it == IReader.MemoryBank.EPCMemory) {
                if (accessOptionModel.writeAddress.value.toInt() < 4) {
                    accessOptionModel.writeAddress.value = 4
                }
            }
        }

        gridpane {
            row {
                label(messages["select_memory_title"] + ":") {
                    addClass("read-card-column1")
                }

                hbox {
                    togglegroup {
                        // Each memory bank except TIDMemory gets a radio button carrying that bank
                        // as its value, so TID can never be chosen as a write target here.
                        IReader.MemoryBank.values().filter { it != IReader.MemoryBank.TIDMemory }
                                .forEach {
                                    radiobutton(desc(it), value = it)
                                }
                        // Binding the toggle group to writeMemory ties the selected radio button
                        // to the model, which also fires the EPC address check above.
                        bind(accessOptionModel.writeMemory)
                    }
                    // Lets the column holding the bank choices widen with the pane.
                    gridpaneColumnConstraints {
                        hgrow = Priority.ALWAYS
                    }
                }
            }

            row {
                label(messages["write_parameter_title"] + ":")
                hbox {
                    label(messages.title("start_address_title"))
                    textfield {
                        addClass("read-card-address-filed")
                        bind(accessOptionModel.writeAddress, format = numberFormat)
                        // Rejects non-integer or negative start addresses in the field.
                        validator { intValidator(this, it, min = 0) }
                    }

                    label(messages["access_password_title"] + ":")
                    textfield {
                        addClass("read-card-password-filed")
                        bind(accessOptionModel.writeAccessPassword)
                        validator { hexStringValidator(this, it) }
                    }
                }
            }

            row {
                label(messages["write_data_title"] + ":")
                hbox {
                    textfield {
                        bind(accessOptionModel.writeData)
                        // Marks the data field as hex input, matching the hexByteArray conversion
                        // used for the counter label beside it.
                        hexEnable = true
                        hgrow = Priority.ALWAYS
                    }
                    label {
                        addClass("info-label")
                        // Shows "(characters/bytes)". An empty field gives "(0/0)" without calling
                        // hexByteArray; `it` here is the current writeData text.
                        bind(accessOptionModel.writeData.stringBinding {
                            var hLen = 0

                            var len = 0
                            if (accessOptionModel.writeData.isNotEmpty().value) {
                                len = it!!.length
                                hLen = accessOptionModel.writeData.value.hexByteArray.size
                            }
                            "($len/$hLen)"
                        })
                    }
                }

                gridpaneColumnConstraints { hgrow = Priority.ALWAYS }
            }

            row {
                // The blank label fills the first grid column so the button sits under the input
                // column.
                label("") // First column
                // Second column
                hbox {
                    addClass("read-card-btn")

                    button(messages["write_btn_title"]) {

                        enableWhen(accessOptionModel.canWrite)

                        action {

                            // Only the password and data fields are checked here, and the write
                            // does not start if either one fails.
                            if (!accessOptionModel.validate(fields = *arrayOf(accessOptionModel.writeAccessPassword, accessOptionModel.writeData))) return@action

                            // The write runs on a background task, so the reader call does not
                            // block the JavaFX thread.
                            runAsync {
                                maskPaneMsg(messages["is_writing_msg"])

                                // The callback's second argument is ignored, and on failure the
                                // message text is appended to the failure notification.
                                accessController.write6c { success, _, message ->
                                    runLater {
                                        if (!success) {
                                            simpleFailNotification(
                                                    messages["write_fail"] + ": " + message)
                                        } else {
                                            simpleOkNotification(messages["write_ok"])
                                        }
                                    }
                                }

                                // The mask message is called again with true once write6c returns.
                                maskPaneMsg(messages["is_writing_msg"], true)
                            }
                        }
                    }
                }
            }
        }
    }
}
