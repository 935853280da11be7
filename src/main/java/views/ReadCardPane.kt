package views

import com.rfid.reader.IReader.MemoryBank
import controllers.maskPaneMsg
import javafx.scene.control.TitledPane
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
import tornadofx.hbox
import tornadofx.label
import tornadofx.onChange
import tornadofx.radiobutton
import tornadofx.row
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.textfield
import tornadofx.titledpane
import tornadofx.togglegroup
import tornadofx.validator
import util.hexStringValidator
import util.intValidator
import util.simpleFailNotification
import util.title

/**
 * Form for reading one memory bank of a tag; its fields are two-way bound to AccessOptionModel,
 * and the button hands the read to TagAccessController off the UI thread.
 */
class ReadCardPane : View() {
    /**
     * Both injected objects are shared through TornadoFX's scope, so values set in the model here
     * are what read6c sees.
     */
    private val accessController: TagAccessController by inject()
    private val accessOptionModel: AccessOptionModel by inject()
    override val root: TitledPane = titledpane(messages["read_tag_title"], collapsible = false) {
        // The whole pane, button included, stays disabled while canDoAccess is false.
        enableWhen(accessController.canDoAccess)
        // Reading the EPC bank never starts below address 4
        accessOptionModel.readMemory.onChange {
            // This runs only when the bank selection changes: switching to EPCMemory with address
            // 2 raises it to 4, while 4 or more is kept, and an address typed in afterwards is not
            // adjusted here.
            if (it == MemoryBank.EPCMemory) {
                if (accessOptionModel.readAddress.value.toInt() < 4) {
                    accessOptionModel.readAddress.value = 4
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
                        // One radio button per MemoryBank value, each carrying that enum value so
                        // the group can map the selection back to it.
                        MemoryBank.values().forEach {
                            radiobutton(desc(it), value = it) {
                            }
                        }
                        // The selected button follows readMemory in both directions by matching
                        // each button's value, which also fires the EPC address check above.
                        bind(accessOptionModel.readMemory)
                    }
                }
            }
            row {
                label(messages["read_param_title"] + ":")
                hbox {
                    label(messages.title("start_address_title"))
                    textfield {
                        addClass("read-card-address-filed")
                        // The text is converted to and from the numeric property through
                        // numberFormat; the property is writable from the field.
                        bind(accessOptionModel.readAddress, false, null, numberFormat)
                        // Negative or non-integer input is flagged here, and the read action
                        // refuses to run while it fails.
                        validator { intValidator(this, it, min = 0) }
                    }
                    label(messages["read_data_len_title"] + ":")
                    textfield {
                        addClass("read-card-length-filed")
                        bind(accessOptionModel.readLen, false, null, numberFormat)
                        validator { intValidator(this, it, min = 0) }
                    }
                    label(messages["access_password_title"] + ":")
                    textfield(accessOptionModel.readAccessPassword) {
                        addClass("read-card-password-filed")
                        // The password must pass the hex-string check before a read is sent.
                        validator { hexStringValidator(this, it) }
                    }
                }
            }
            row {
                label(messages["read_result"] + ":")
                textfield {
                    // Only shows readResult; the user cannot type into it.
                    isEditable = false
                    bind(accessOptionModel.readResult)
                }
            }
            row {
                label("")
                hbox {
                    addClass("read-card-btn")
                    button(messages["read_btn_title"]) {
                        // A read needs a target tag, so the button is off until the model holds a
                        // non-empty EPC.
                        enableWhen {
                            accessOptionModel.epc.isNotEmpty()
                        }
                        action {
                            // Only these three fields are checked; if any fails, nothing is masked
                            // or sent.
                            if (!accessOptionModel.validate(
                                    fields = *arrayOf(
                                        accessOptionModel.readAccessPassword,
                                        accessOptionModel.readAddress,
                                        accessOptionModel.readLen
                                    )
                                )
                            ) return@action
                            // The read runs on a background thread so the UI stays responsive; the
                            // mask is shown first and removed by the call with true after read6c
                            // returns.
                            runAsync {
                                maskPaneMsg(messages["is_reading_msg"])
                                accessController.read6c { success, _, msg ->
                                    if (!success) {
                                        // The callback may run off the FX thread, so the
                                        // notification is posted with runLater; a successful read
                                        // shows nothing here.
                                        runLater {
                                            simpleFailNotification(messages.format("read_fail", msg))
                                        }
                                    }
                                }
                                maskPaneMsg(messages["is_reading_msg"], true)
                            }
                        }
                    }
                }
            }
        }
    }
}
