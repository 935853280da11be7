/*
 * Runs tag access operations for the chosen EPC against the injected ReaderController, taking
 * every parameter from AccessOptionModel and reporting each outcome through a caller callback.
 * read6c, changeEpc and write6c pass their message through errString, while lock and kill hand the
 * callback straight to the reader. toggleList6CTag starts a blocking poll over the selected
 * antennas and adds each newly seen EPC to tags. A second call or an AppCloseEvent clears the
 * volatile flag, which ends the poll.
 */
package models

import com.rfid.reader.IReader.MemoryBank
import com.rfid.reader.IReader.Tag
import com.rfid.reader.IReader.WorkMode
import controllers.ReaderController
import javafx.beans.binding.BooleanBinding
import javafx.beans.property.SimpleBooleanProperty
import javafx.collections.ObservableList
import tornadofx.Controller
import tornadofx.FX
import tornadofx.hex
import tornadofx.observableListOf
import tornadofx.runLater
import views.AppCloseEvent

class TagAccessController : Controller() {
    val readerController by inject<ReaderController>()
    val settings by inject<SettingsModel>()
    val option by inject<AccessOptionModel>()

    /**
     * This volatile flag drives the polling loop, and isListing6CProperty mirrors it for the UI.
     */
    @Volatile
    var isListing6C = false
    val isListing6CProperty = SimpleBooleanProperty(false)

    val tags: ObservableList<AccessOption> = observableListOf<AccessOption>()
    /**
     * Holds 1-based antenna numbers read by the polling loop; a number above settings.antCount is
     * never polled.
     */
    val selectAnts = mutableListOf<Int>()

    /**
     * True only while no listing runs and an EPC is chosen, so access actions are disabled during
     * polling.
     */
    val canDoAccess: BooleanBinding = isListing6CProperty.not().and(option.epc.isNotEmpty())

    init {
        subscribe<AppCloseEvent> {
            // Clearing the flag on close lets a running polling loop exit at its next check.
            isListing6C = false
        }
    }

    fun read6c(callback: (suc: Boolean, tag: Tag?, msg: String) -> Unit) {
        // With no EPC chosen, the method returns without ever invoking the callback.
        if (option.epc.isNull().value) return

        readerController.readTag6C(option.readMemory.value, option.readAddress.value, option.readLen.value,
                option.epc.value, option.readAccessPassword.value) { suc, tag, msg ->
            runLater {
                if (suc && tag!=null) {
                    println("read tag: $tag")
                    // readResult is set later on the FX thread, and the callback below is invoked
                    // directly, without waiting for this update.
                    option.readResult.value = tag.Data.hex.toUpperCase()
                }
            }
            callback.invoke(suc, tag, errString(msg))
        }
    }

    fun toggleList6CTag(callback: (suc: Boolean, tags: List<Tag>?, msg: String) -> Unit) {
        // A second call while listing only clears the flag; the first call, still inside its loop,
        // then exits and resets the property.
        if (isListing6C) {
            isListing6C = false
        } else {
            readerController.setWorkMode(WorkMode.CommandMode)
            isListing6C = true
            // The starting call stays in the loop below until the flag is cleared, so it blocks
            // its calling thread for the whole listing.
            runLater { isListing6CProperty.value = true }
            // Keep polling every selected antenna until listing is stopped
            while (isListing6C) {
                // For example, with antCount 4 and selectAnts [2, 4], each pass selects antenna 2
                // and lists, then does the same for antenna 4.
                for (i in 1..settings.antCount.value) {
                    if (selectAnts.contains(i)) {
                        readerController.setWorkAnt(i)
                        readerController.list6C(MemoryBank.EPCMemory, 0, 12, "00000000") { suc, list, msg ->
                            if (suc && list!=null) {
                                // runAndWait holds the poller until the FX thread has merged this
                                // batch, so the next duplicate check sees every earlier add.
                                FX.runAndWait {
                                    list.forEach {
                                        val epc = it.EPC.hex.toUpperCase()
                                        // Entries are keyed by uppercase hex EPC; an EPC already
                                        // in tags is skipped, not updated.
                                        val tag = tags.firstOrNull { epc == it.epc }
                                        if (tag==null) {
                                            AccessOption().apply { this.epc = epc }.also { tags.add(it) }
                                        }
                                    }
                                }
                            }
                            callback.invoke(suc, list, errString(msg))
                        }
                    }
                }
            }
            runLater { isListing6CProperty.value = false }
        }
    }

    fun changeEpc(callback: (suc: Boolean, v: Void?, msg: String) -> Unit) {
        readerController.quickEpc(option.epc.value, option.newEpc.value, option.writeAccessPassword.value) { suc, v, msg ->
            callback.invoke(suc, v, msg)
            // Only a successful write that actually changes the EPC updates the selection and
            // drops the old entry from tags.
            if (suc && option.epc.value != option.newEpc.value) {
                runLater {
                    // epc autocommits, so this renames the chosen entry in place; an entry left
                    // with the old EPC is stale.
                    val oldEpc = option.epc.value
                    option.epc.value = option.newEpc.value
                    tags.removeIf { it.epc == oldEpc }
                }
            }
        }
    }

    fun write6c(callback: (suc: Boolean, v: Void?, msg: String) -> Unit) {
        readerController.writeTag6C(option.writeMemory.value, option.writeAddress.value, option.epc.value,
                option.writeData.value, option.writeAccessPassword.value) { suc, v, msg ->
            callback.invoke(suc, v, errString(msg))
        }
    }

    fun lock(callback: (suc: Boolean, v: Void?, msg: String) -> Unit) {
        // The callback is passed on unchanged, so here, as in kill, msg does not go through
        // errString.
        readerController.lock(option.lockMemory.value, option.lockType.value, option.epc.value,
                option.lockPassword.value, callback)
    }

    fun kill(callback: (suc: Boolean, v: Void?, msg: String) -> Unit) {
        readerController.kill(option.epc.value, option.killPassword.value, callback)
    }
}
