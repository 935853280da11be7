/*
 * Drives InventoryView in a freshly connected tab scope per test. page connects and returns the
 * view; tests fire listenBtn, read the table and statistic labels by CSS lookup, and compare them
 * with ReaderController's autoOutputData and distinctAutoData. startUntilRead and stop bracket
 * each run, and stop also proves that no rows keep arriving, so the reader is left idle.
 */
package views

import javafx.scene.control.ButtonType
import javafx.scene.control.CheckBox
import javafx.scene.control.DialogPane
import javafx.scene.control.Hyperlink
import javafx.scene.control.Label
import javafx.scene.control.TableView
import javafx.stage.Window
import models.AutoOutputItem
import models.ConnectType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import tornadofx.Controller
import tornadofx.get
import views.StandIn.button
import views.StandIn.fx
import views.StandIn.waitFor

/** The device tab's Inventory page on the stand-in reader (tags from stubs/tags.txt). */
class InventoryViewTest {
    private val tag1 = "E20000000000000000000001"
    private val tag2 = "E20000000000000000000002"

    private fun page(type: ConnectType = ConnectType.tcp) = StandIn.page<InventoryView>(StandIn.connect(type))

    @Suppress("UNCHECKED_CAST")
    private val InventoryView.table get() = root.lookup(".table-view") as TableView<AutoOutputItem>
    /**
     * The statistic labels in lookup order: reads, distinct tags, speed, as the show-once test
     * destructures them.
     */
    private val InventoryView.numbers get() = root.lookupAll(".inventory-statistic-item-number").map { (it as Label).text }

    private fun InventoryView.startUntilRead(rows: Int = 8) {
        fx { listenBtn.fire() }
        // Waits for both the running flag and at least the given number of rows, eight by default.
        waitFor { readerController.inventorying.value && table.items.size >= rows }
    }

    /** Stops, and checks that no more rows come. */
    private fun InventoryView.stop() {
        fx { listenBtn.fire() }
        waitFor { !readerController.inventorying.value && listenBtn.text == messages["start_listen_title"] }
        // The first pause lets reads in flight arrive; the count must then stay the same over the
        // next 400 ms.
        Thread.sleep(300)
        val n = fx { readerController.autoOutputData.size }
        Thread.sleep(400)
        assertEquals(n, fx { readerController.autoOutputData.size })
    }

    @Test
    fun `start lists every read of the tags and stop ends it`() {
        val v = page()
        v.startUntilRead()
        assertEquals(v.messages["stop_listen_title"], v.listenBtn.text)
        assertTrue(fx { v.table.items.map { it.EPC } }.containsAll(listOf(tag1, tag2)))
        v.stop()
    }

    @Test
    fun `show once gives one row per tag with its read count, and the statistics follow`() {
        val v = page()
        // The first checkbox is show once; after firing it the table shows the very list
        // distinctAutoData.
        fx { (v.root.lookup(".check-box") as CheckBox).fire() }
        assertSame(v.readerController.distinctAutoData, v.table.items)
        v.startUntilRead(2)
        waitFor { v.table.items.all { it.readCount > 1 } }
        v.stop()
        fx {
            assertEquals(v.table.items.size, v.table.items.map { it.EPC }.toSet().size)
            // Read counts add up to the raw reads, so ten reads of two tags give two rows whose
            // counts sum to ten.
            assertEquals(v.readerController.autoOutputData.size, v.table.items.sumOf { it.readCount })
            val (times, tags, speed) = v.numbers
            assertEquals("${v.readerController.autoOutputData.size}", times)
            assertEquals("${v.table.items.size}", tags)
            assertTrue(speed.toInt() > 0)
        }
    }

    @Test
    fun `clear empties the table and the counts`() {
        val v = page()
        v.startUntilRead()
        v.stop()
        fx { v.root.button(v.messages["clear_data"]).fire() }
        fx {
            assertTrue(v.table.items.isEmpty())
            // Reads, tags and speed all go back to "0".
            assertEquals(listOf("0", "0", "0"), v.numbers)
        }
    }

    @Test
    fun `over a udp link the reads come from the udp reports`() {
        val v = page(ConnectType.udp)
        val udp = v.readerController.udpReportOptionModel
        // UDP reporting is enabled on the reader before start and disabled after, the second
        // result ignored.
        udp.enable.value = true
        v.readerController.setUdpReportOption { ok, _, msg -> assertTrue(ok, msg) }
        v.startUntilRead()
        v.stop()
        udp.enable.value = false
        v.readerController.setUdpReportOption { _, _, _ -> }
    }

    @Test
    fun `start refuses with a warning while the link's report port is off`() {
        val v = page(ConnectType.rs232)
        // The RS232 report port is off, so start over this link has to refuse.
        assertFalse(v.settings.reportPortSettingModel.item.rs232PortEnable)
        // Fired without waiting, so the test thread is free to find and close the warning dialog.
        javafx.application.Platform.runLater { v.listenBtn.fire() }
        var dialog: DialogPane? = null
        // Scans all open windows for one whose root is a DialogPane.
        waitFor { dialog = Window.getWindows().map { it.scene.root }.filterIsInstance<DialogPane>().firstOrNull(); dialog != null }
        assertEquals(v.messages["msg_should_open_serialport_report"], dialog!!.contentText)
        fx { (dialog!!.lookupButton(ButtonType.OK) as javafx.scene.control.Button).fire() }
        // After the warning the button label and the inventorying flag are unchanged.
        assertEquals(v.messages["start_listen_title"], v.listenBtn.text)
        assertFalse(v.readerController.inventorying.value)
    }

    @Test
    fun `the link goes to the auto settings`() {
        val v = page()
        var tab: TabType? = null
        object : Controller() {
            /**
             * A one-shot subscriber records the tab of the next ChangeTab, which the link should
             * ask for.
             */
            init { subscribe<ChangeTab>(times = 1) { tab = it.tab } }
        }
        fx { (v.root.lookup(".hyperlink") as Hyperlink).fire() }
        waitFor { tab == TabType.SettingAuto }
    }
}
