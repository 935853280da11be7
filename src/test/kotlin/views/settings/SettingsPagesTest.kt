package views.settings

import com.rfid.reader.IReader
import controllers.ReaderController
import javafx.scene.Node
import javafx.scene.Parent
import javafx.scene.control.Button
import javafx.scene.control.CheckBox
import javafx.scene.control.ComboBox
import javafx.scene.control.Spinner
import javafx.scene.control.TextField
import javafx.scene.control.TitledPane
import models.ConnectType
import models.Device
import models.SettingsModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.testfx.api.FxToolkit
import org.testfx.util.WaitForAsyncUtils
import tornadofx.FX
import tornadofx.FXResourceBundleControl
import tornadofx.Scope
import tornadofx.UIComponent
import tornadofx.find
import tornadofx.get
import java.util.Locale
import java.util.ResourceBundle
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * Each settings page of a device tab, found in the connected device's scope: its Set sends what the
 * page shows, its Get shows the reader's value again, and a bad value is refused by the page.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SettingsPagesTest {
    /**
     * A scope of its own, so the controller and pages found here are separate from those of any
     * other tab.
     */
    private val scope = Scope()
    /**
     * Set in `connect` on the FX thread before any test runs.
     */
    private lateinit var rc: ReaderController
    /**
     * Read anew on each use, straight from the connected controller.
     */
    private val reader get() = rc.vupClient

    @BeforeAll
    fun connect() {
        // `registerPrimaryStage` starts the toolkit through TestFX; the stage it returns hosts
        // every page shown by `page`.
        FX.setPrimaryStage(stage = FxToolkit.registerPrimaryStage())
        FX.locale = Locale.ENGLISH
        // English messages, so `FX.messages[key]` matches the button texts the tests search for.
        FX.messages = ResourceBundle.getBundle("Messages", Locale.ENGLISH, FXResourceBundleControl)
        val done = CompletableFuture<Boolean>()
        fx {
            rc = find(ReaderController::class, scope)
            // The callback completes `done` with the connect's success flag.
            rc.connectTCP(Device().apply { connectType = ConnectType.tcp; ip = "127.0.0.1"; portTCP = 6000 }) { done.complete(it) }
        }
        assertTrue(done.get(60, TimeUnit.SECONDS))
        // Drains the FX events the connect queued, so pages built later see the finished
        // connection.
        WaitForAsyncUtils.waitForFxEvents()
    }

    /** The stand-in is one reader per process: leave it as the other tests expect it. */
    @AfterAll
    fun reset() {
        // Called directly on the client, off the FX thread.
        reader.factory()
    }

    /**
     * A timeout or an exception inside `op` fails the calling test.
     */
    private fun <T> fx(op: () -> T): T = WaitForAsyncUtils.asyncFx(op).get(10, TimeUnit.SECONDS)
    private fun until(cond: () -> Boolean) = WaitForAsyncUtils.waitFor(10, TimeUnit.SECONDS) { fx(cond) }

    /** Shows the page (as the device tab hosts it) and returns the root of the page [T] inside it. */
    private inline fun <reified P : UIComponent, reified T : UIComponent> page(): Parent {
        // `P` is the page the device tab hosts; `T` is found in the same scope, so it is the
        // instance shown inside `P`.
        val host = fx { find(P::class, scope) }
        // Each call replaces the stage's scene root, so only the latest host page is on screen.
        FxToolkit.setupSceneRoot { host.root }
        FxToolkit.showStage()
        WaitForAsyncUtils.waitForFxEvents()
        // CSS and layout are applied so that lookups and `isVisible` reflect the shown tree.
        return fx { host.root.applyCss(); host.root.layout(); find(T::class, scope).root }
    }

    /**
     * Fields come in scene-graph order, which the destructurings below rely on.
     */
    private fun Node.fields() = lookupAll(".text-field").filterIsInstance<TextField>()
    /**
     * Only visible buttons count; `i` picks among equal labels in scene order, e.g. ("get", 3) is
     * the fourth visible Get. An index out of range throws.
     */
    private fun Node.button(key: String, i: Int) =
        lookupAll(".button").filterIsInstance<Button>().filter { it.isVisible && it.text == FX.messages[key] }[i]
    private fun Node.press(key: String, i: Int = 0) = fx { button(key, i).fire() }
    private fun type(f: TextField, text: String) = fx { f.text = text }
    /** A refused Set leaves the reader as it was. */
    private fun refused(now: () -> Any?, was: Any?) { Thread.sleep(500); assertEquals(was, now()) }

    @Test
    fun system() {
        // The basic page sits inside `SystemSetting`.
        val basic = page<SystemSetting, BasicSettingView>()
        // The first three fields are taken in order as name, ID and version; fewer than three
        // throws.
        val (model, id, version) = basic.fields()
        type(model, "R-2000"); basic.press("set")
        until { reader.readerName.result() == "R-2000" }
        type(model, ""); type(id, ""); type(version, "")
        // Get buttons 0 to 2 each refill one of the three emptied fields.
        basic.press("get", 0); basic.press("get", 1); basic.press("get", 2)
        until { model.text == "R-2000" && id.text == reader.id.result() && version.text == reader.version.result() }

        val buzz = basic.lookup(".check-box") as CheckBox
        // The current state is read first, so the test works whichever buzz setting the reader
        // has.
        val was = reader.buzz.result()
        fx { buzz.isSelected = !was }; basic.press("set", 1)
        until { reader.buzz.result() == !was }
        // The box is reset before Get, so only the Get can bring back `!was`.
        fx { buzz.isSelected = was }; basic.press("get", 3)
        until { buzz.isSelected == !was }
        basic.press("get", 4); until { basic.fields()[3].text.isNotBlank() }

        // Already shown inside `SystemSetting`, so only its root is looked up.
        val hb = fx { find(HeartBeatSettingView::class, scope).root }
        val (interval, data) = hb.fields()
        // -1 is a negative interval, which the page refuses.
        type(interval, "-1"); hb.press("set")
        refused({ reader.heartbeatOption.result().interval }, reader.heartbeatOption.result().interval)
        type(interval, "30"); type(data, "beat"); hb.press("set")
        until { reader.heartbeatOption.result().let { it.interval == 30 && it.payload == "beat" } }
        type(interval, "5"); hb.press("get")
        until { interval.text == "30" }

        val relay = fx { find(RelaySettingView::class, scope).root }
        fx { (relay.lookup(".check-box") as CheckBox).isSelected = true }; relay.press("set")
        // Checking the page's first box and pressing Set closes relay 1.
        until { reader.getRelay(1).result() == IReader.RelayStatus.close }
    }

    @Test
    fun communication() {
        val mac = page<CommunicateSettingView, MacSettingView>()
        val macField = mac.fields()[0]
        val macWas = reader.mac.result()
        // "XYZ" is not in MAC form, so the page refuses it.
        type(macField, "XYZ"); mac.press("set")
        refused({ reader.mac.result() }, macWas)
        type(macField, "AA:BB:CC:DD:EE:01"); mac.press("set")
        until { reader.mac.result() == "AA:BB:CC:DD:EE:01" }
        type(macField, ""); mac.press("get")
        until { macField.text == "AA:BB:CC:DD:EE:01" }

        val serial = fx { find(SerialPortSettingView::class, scope).root }
        val address = serial.fields()[0]
        // The third visible Set on this page sends the RS485 address.
        type(address, "17"); serial.press("set", 2)
        until { reader.rs485Address.result() == 17 }
        type(address, "3"); serial.press("get", 2)
        until { address.text == "17" }

        val g4 = fx { find(G4Setting::class, scope).root }
        val (ip, port) = g4.fields()
        type(port, "70000")
        // 70000 exceeds the largest port, 65535, so Set is disabled without being pressed.
        assertTrue(fx { g4.button("set", 0).isDisabled })
        type(ip, "10.0.0.9"); type(port, "7001"); g4.press("set")
        until { reader.gsmNetParam.result().port == 7001 }
        type(port, "1"); g4.press("get")
        until { port.text == "7001" && ip.text == "10.0.0.9" }
    }

    @Test
    fun rfidModule() {
        val module = page<RFIDModuleSettingView, ModuleBasicSettingView>()
        val power = fx { module.lookup(".spinner") as Spinner<Number> }
        val was = reader.getPower(1.toByte()).result().toInt()
        // The test waits until the page has loaded the reader's power before changing it.
        until { power.value.toInt() == was }
        // Set and Get 0 belong to the power; index 1 belongs to the work mode.
        fx { power.valueFactory.value = 20 }; module.press("set", 0)
        until { reader.getPower(1.toByte()).result().toInt() == 20 }
        fx { power.valueFactory.value = 5 }; module.press("get", 0)
        until { power.value.toInt() == 20 }

        @Suppress("UNCHECKED_CAST")
        val mode = fx { module.lookup(".combo-box") as ComboBox<IReader.WorkMode> }
        fx { mode.value = IReader.WorkMode.TriggerMode }; module.press("set", 1)
        until { reader.workMode.result() == IReader.WorkMode.TriggerMode }
        fx { mode.value = IReader.WorkMode.CommandMode }; module.press("get", 1)
        until { mode.value == IReader.WorkMode.TriggerMode }
        // Leaves the reader back in `CommandMode`.
        fx { mode.value = IReader.WorkMode.CommandMode }; module.press("set", 1)
        until { reader.workMode.result() == IReader.WorkMode.CommandMode }

        // Written straight to the client, bypassing the UI, so the page's Get alone must bring 3
        // and 9 into the combos.
        reader.setUserFreq(reader.userFreq.result().apply {
            settingType = IReader.FreqSettingType.InRegion; region = IReader.FreqRegion.RegionCN; startFreqSeq = 3; endFreqSeq = 9
        })
        // The first combo box is skipped; the second and third hold the start and end sequence.
        val (_, start, end) = fx { find(FreqInRegionSetting::class, scope).root.lookupAll(".combo-box").filterIsInstance<ComboBox<Number>>() }
        fx { find(FreqSetting::class, scope).root }.press("get")
        until { start.value?.toInt() == 3 && end.value?.toInt() == 9 }

        val filter = fx { find(TagFilterSettingView::class, scope).root }
        val data = filter.fields()[2]
        type(data, "ABCDE")
        // "ABCDE" has five hex digits, which cannot form whole bytes, so Set is disabled; "ABCD"
        // gives the two bytes 0xAB 0xCD.
        assertTrue(fx { filter.button("set", 0).isDisabled })
        type(filter.fields()[0], "2"); type(data, "ABCD"); filter.press("set")
        until { reader.filter.result().let { it.Addr == 2 && it.Data.contentEquals(byteArrayOf(0xAB.toByte(), 0xCD.toByte())) } }
        type(data, ""); filter.press("get")
        // Case is ignored, since the page may show the hex digits in lower case.
        until { data.text.equals("ABCD", ignoreCase = true) }
    }

    @Test
    fun autoMode() {
        // `AutoModeSetting` both hosts itself and holds the panes below.
        val auto = page<AutoModeSetting, AutoModeSetting>()
        val setting = fx { find(AutoModeSetting::class, scope) }
        // Panes are found by their localized titles from the page's own messages.
        fun pane(key: String) = auto.lookupAll(".titled-pane").first { (it as TitledPane).text == setting.messages[key] }
        val ports = pane("report_port_select_title")
        val rs232 = ports.lookup(".check-box") as CheckBox
        // Read first, so the toggle below works from either starting state.
        val rs232Was = reader.getReportPort(IReader.Port.RS232).result()
        fx { rs232.isSelected = !rs232Was }; ports.press("set")
        until { reader.getReportPort(IReader.Port.RS232).result() == !rs232Was }
        fx { rs232.isSelected = rs232Was }; ports.press("get")
        until { rs232.isSelected == !rs232Was }

        val condition = pane("auto_report_condition_title")
        @Suppress("UNCHECKED_CAST")
        val type = condition.lookup(".combo-box") as ComboBox<IReader.ReportConditionType>
        val every = condition.fields()[0]
        // Reports every interval with an interval of 3; the Get below must undo `ReportNow` and 9.
        fx { type.value = IReader.ReportConditionType.ReportInterval1 }; type(every, "3"); condition.press("set")
        until { reader.reportCondition.result().let { it.type == IReader.ReportConditionType.ReportInterval1 && it.Interval == 3 } }
        fx { type.value = IReader.ReportConditionType.ReportNow }; type(every, "9"); condition.press("get")
        until { type.value == IReader.ReportConditionType.ReportInterval1 && every.text == "3" }

        val fields = pane("report_fields_selection_title")
        val tid = fields.lookupAll(".check-box").first { (it as CheckBox).text == "TID" } as CheckBox
        fx { tid.isSelected = true }
        val (tidAddr, tidLen) = fields.fields()
        // A negative TID length is refused.
        type(tidAddr, "0"); type(tidLen, "-1"); fields.press("set")
        refused({ reader.outputFormat.result().tidLen }, reader.outputFormat.result().tidLen)
        type(tidLen, "4"); fields.press("set")
        until { reader.outputFormat.result().let { it.format.isTid && it.tidLen == 4 } }
        fx { tid.isSelected = false }; type(tidLen, "2"); fields.press("get")
        until { tid.isSelected && tidLen.text == "4" }

        val wg = pane("wg_parm_title")
        val (width, wgInterval) = wg.fields()
        type(width, "34"); type(wgInterval, "10"); wg.press("set")
        // Width 34 and interval 10 come back as bytes and are compared as integers.
        until { reader.wgOption.result().let { it.Width.toInt() == 34 && it.Interval.toInt() == 10 } }
        type(width, "26"); wg.press("get")
        until { width.text == "34" }

        val ants = fx { find(AutoSelectAntSettings::class, scope).root }
        val boxes = ants.lookupAll(".check-box").filterIsInstance<CheckBox>()
        // With no antenna selected, Set must be refused.
        fx { boxes.forEach { it.isSelected = false } }; ants.press("set")
        refused({ reader.inventoryAnts.result().toList() }, reader.inventoryAnts.result().toList())
        fx { boxes[1].isSelected = true }; ants.press("set")
        // Box index 1 is antenna 2, since antenna numbers start at 1.
        until { reader.inventoryAnts.result().toList() == listOf<Byte>(2) }
        fx { boxes[0].isSelected = true }; ants.press("get")
        // After Get, box 1 is the only one checked again.
        until { boxes.map { it.isSelected } == boxes.indices.map { it == 1 } }

        val udp = fx { find(UdpReportOptionSetting::class, scope).root }
        val udpPort = udp.fields()[1]
        // 70000 and the 11-digit value are refused as they are typed, so the field keeps "7002".
        type(udpPort, "7002"); type(udpPort, "70000"); type(udpPort, "12345678901")
        assertEquals("7002", fx { udpPort.text })
        udp.press("set")
        until { reader.udpReportOption.result().port == 7002 }
        type(udpPort, "1"); udp.press("get")
        until { udpPort.text == "7002" }

        // in a scope whose report fields were never read, a toggle changes nothing and throws nothing
        val errors = mutableListOf<Throwable>()
        // JavaFX hands exceptions thrown by property listeners to the current thread's
        // uncaught-exception handler instead of throwing them, so this handler collects them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> errors += e }
        // A fresh scope gives a `SettingsModel` whose report fields were never loaded from a
        // reader.
        find(SettingsModel::class, Scope()).reportFieldSettingModel.reportFiledEpcEnable.value = true
        // Setting the handler to null returns this thread to default handling.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), errors)
    }
}
