/*
 * Works the Access page through its controls. Each test instance connects its own tab scope with
 * StandIn, finds Test6CView and its pane views in that scope, and drives them by typing into
 * fields and firing buttons found by CSS lookup. Results are read from the same scope's
 * TagAccessController and AccessOptionModel, or from the notification text that notice waits for.
 * Read, write, lock and kill act on the tag selected in the list view, so most tests list and
 * select a tag first.
 */
package views

import com.rfid.reader.IReader.MemoryBank
import javafx.scene.Parent
import javafx.scene.control.CheckBox
import javafx.scene.control.ListView
import javafx.scene.control.RadioButton
import javafx.scene.control.TextField
import javafx.scene.input.Clipboard
import models.AccessOption
import models.AccessOptionModel
import models.SettingsModel
import models.TagAccessController
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import tornadofx.Scope
import tornadofx.UIComponent
import tornadofx.find
import tornadofx.get
import views.StandIn.button
import views.StandIn.fx
import views.StandIn.notice
import views.StandIn.waitFor

/** The device tab's Access page (Test6CView and its panes) on the stand-in reader (tags from stubs/tags.txt). */
class AccessPageTest {
    private val tag1 = "E20000000000000000000001"
    private val tag2 = "E20000000000000000000002"
    /**
     * JUnit makes a new instance per test, so these initializers give every test its own
     * connection, scope and page.
     */
    private val scope: Scope = StandIn.connect()
    private val v = StandIn.page<Test6CView>(scope)
    private val access = find<TagAccessController>(scope)
    private val option = find<AccessOptionModel>(scope)

    private inline fun <reified T : UIComponent> pane(): Parent = find<T>(scope).root
    /**
     * Text fields in lookup order; in the read pane these are address, length and password, as
     * read fills them.
     */
    private fun Parent.field(i: Int) = lookupAll(".text-field").toList()[i] as TextField
    /**
     * Picks the radio button by the view's own description of the bank, so it follows the
     * localized labels.
     */
    private fun Parent.bank(bank: MemoryBank) = lookupAll(".radio-button").first { (it as RadioButton).text == v.desc(bank) } as RadioButton

    /** Lists until the tags show, stops, and returns their EPCs. */
    private fun list(): List<String> {
        val button = v.root.button(v.messages["list_tag_btn_title"])
        // The same button starts and stops listing; it waits for at least one tag before the
        // second press.
        fx { button.fire() }
        waitFor { access.isListing6CProperty.value && access.tags.isNotEmpty() }
        fx { button.fire() }
        waitFor { !access.isListing6CProperty.value }
        return fx { access.tags.map { it.epc } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun select(epc: String) = fx {
        (v.root.lookup(".list-view") as ListView<AccessOption>).selectionModel.select(access.tags.first { it.epc == epc })
    }

    private fun listAndSelect(epc: String) {
        assertTrue(epc in list())
        select(epc)
    }

    private fun read(bank: MemoryBank, address: String, len: String): String {
        val p = pane<ReadCardPane>()
        fx {
            // Cleared first, so waitFor below waits for this read's result and not a previous one.
            option.readResult.value = ""
            p.bank(bank).fire()
            p.field(0).text = address
            p.field(1).text = len
            p.field(2).text = "00000000"
            p.button(v.messages["read_btn_title"]).fire()
        }
        waitFor { option.readResult.value.isNotEmpty() }
        return option.readResult.value
    }

    private fun write(bank: MemoryBank, address: String, data: String, password: String) {
        val p = pane<WriteCardPane>()
        fx {
            p.bank(bank).fire()
            p.field(0).text = address
            p.field(1).text = password
            p.field(2).text = data
            p.button(v.messages["write_btn_title"]).fire()
        }
    }

    @Test
    fun `listing shows the tags on the chosen antennas`() {
        assertEquals(listOf(1), access.selectAnts)
        listAndSelect(tag1)
        val ants = v.root.lookupAll(".check-box").map { it as CheckBox }
        // One checkbox per antenna of the four-antenna reader; ants[1] is antenna 2.
        assertEquals(4, ants.size)
        fx { ants[1].fire() }
        assertEquals(listOf(1, 2), access.selectAnts)
        assertTrue(list().containsAll(listOf(tag1, tag2)))
        // the rebuilt checkboxes select antenna 1 only, and so does the list
        fx { find<SettingsModel>(scope).antCount.value = 2 }
        assertEquals(listOf(1), access.selectAnts)
    }

    @Test
    fun `copy puts the EPC on the clipboard`() {
        listAndSelect(tag1)
        fx { v.root.lookup(".flat-button").let { (it as javafx.scene.control.Button).fire() } }
        // The clipboard is read on the FX thread, which JavaFX requires for Clipboard.
        assertEquals(tag1, fx { Clipboard.getSystemClipboard().string })
    }

    @Test
    fun `a read returns the bank's content`() {
        listAndSelect(tag1)
        assertEquals("E2801105", read(MemoryBank.TIDMemory, "0", "4"))
        // Address and length count bytes: 12 bytes from byte 4 give the 24 hex digits of the EPC.
        assertEquals(tag1, read(MemoryBank.EPCMemory, "4", "12"))
    }

    @Test
    fun `a write changes the bank`() {
        listAndSelect(tag1)
        write(MemoryBank.UserMemory, "2", "CAFE0001", "00000000")
        notice(v.messages["write_ok"])
        assertTrue(fx { option.validate(fields = *arrayOf(option.writeAddress, option.writeAccessPassword)) })
        // CAFE0001 written at byte 2, then 6 bytes read from 0, gives the two bytes before it
        // followed by the written data.
        assertEquals("0011CAFE0001", read(MemoryBank.UserMemory, "0", "6"))
    }

    @Test
    fun `change EPC renames the tag`() {
        val old = "300833B2DDD9014000000004"
        val new = "300833B2DDD9014000000044"
        listAndSelect(old)
        val p = pane<ChangeEpcView>()
        fx {
            p.field(0).text = new
            p.button(v.messages["write_btn_title"]).fire()
        }
        notice(v.messages["write_ok"])
        // the renamed tag stays the one chosen
        waitFor { access.option.epc.value == new }
        val epcs = list()
        assertTrue(new in epcs && old !in epcs)
    }

    @Test
    fun `a locked bank refuses a write without the password`() {
        listAndSelect(tag2)
        val p = pane<LockCardView>()
        fx {
            p.field(0).text = "12345678"
            p.button(v.messages["lock_btn_title"]).fire()
        }
        notice(v.messages["msg_lock_ok"])
        write(MemoryBank.UserMemory, "0", "BEEF", "00000000")
        // Only the prefix of the failure text is matched, since the reader's reason follows the
        // colon.
        notice(v.messages["write_fail"] + ":")
        write(MemoryBank.UserMemory, "0", "BEEF", "12345678")
        notice(v.messages["write_ok"])
        // BEEF replaced the first two bytes and the next two were left as they were.
        assertEquals("BEEF0304", read(MemoryBank.UserMemory, "0", "4"))
    }

    @Test
    fun `a kill with a wrong password fails, with the right one removes the tag`() {
        val tag3 = "E20000000000000000000003"
        listAndSelect(tag3)
        val p = pane<KillTagView>()
        val kill = p.button(v.messages["kill_btn_title"])
        fx { p.field(0).text = "22222222"; kill.fire() }
        // msg_kill_fail holds a placeholder starting at "{", so only the text before it is
        // matched.
        notice(v.messages["msg_kill_fail"].substringBefore("{"))
        fx { p.field(0).text = "11111111"; kill.fire() }
        notice(v.messages["msg_kill_ok"])
        assertFalse(tag3 in list())
    }

    @Test
    fun `an empty or odd-length hex field is refused by its check`() {
        listAndSelect(tag1)
        val w = pane<WriteCardPane>()
        val e = pane<ChangeEpcView>()
        // Among these only ABCD enables the write buttons; ABCDEF is even in length and is still
        // refused, so the check needs more than an even length.
        for ((text, good) in listOf("" to false, "ABC" to false, "ABCDEF" to false, "ABCD" to true)) {
            fx { w.field(2).text = text; e.field(0).text = text }
            assertEquals(good, fx { !w.button(v.messages["write_btn_title"]).isDisabled })
            assertEquals(good, fx { !e.button(v.messages["write_btn_title"]).isDisabled })
        }
        // Six zero digits fail the password check and eight pass.
        for ((text, good) in listOf("000000" to false, "00000000" to true)) {
            fx { w.field(1).text = text }
            assertEquals(good, fx { option.validate(fields = *arrayOf(option.writeAccessPassword)) })
        }
    }
}
