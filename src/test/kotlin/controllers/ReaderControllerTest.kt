/*
 * Drives ReaderController end to end against a reader on the local machine. Each test connects
 * through MainController, takes the ReaderController found in the tab scope carried by the
 * DeviceConnectEvent, then issues reader calls and checks the settings models they fill. The
 * helpers form one path: device builds the link parameters, connect blocks on the callback and
 * pulls the scope from the recorded events, and ok runs one callback-style call and then drains
 * the FX queue before anything is asserted. The shared events list is filled only by the
 * subscriber made in startFx, so startFx must run before any connect.
 */
package controllers

import com.rfid.reader.IReader
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javafx.application.Platform
import javafx.beans.value.ObservableValue
import models.ConnectType
import models.Device
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.EnumSource
import org.testfx.util.WaitForAsyncUtils
import tornadofx.Controller
import tornadofx.find
import tornadofx.get

/** Through MainController and the ReaderController of the connection's scope, on the stand-in reader (127.0.0.1:6000, COM1). */
class ReaderControllerTest {
    companion object {
        /**
         * Written by the event subscriber and read by the test thread, hence the copy-on-write
         * list; it is never cleared, so lookups take the last entry that matches a device.
         */
        val events = CopyOnWriteArrayList<DeviceConnectEvent>()

        @BeforeAll
        @JvmStatic
        fun startFx() {
            // Platform.startup throws IllegalStateException when the toolkit is already running,
            // for instance when another test class in the same JVM started it, so only that
            // exception is swallowed.
            try {
                Platform.startup {}
            } catch (e: IllegalStateException) {
                // already started
            }
            // With implicit exit left on, closing the last window would end the FX platform, and
            // the runLater calls in fx would never run, so every later test would time out.
            Platform.setImplicitExit(false)
            // the tab opener of the program: it keeps the scope of each finished connect
            object : Controller() {
                init {
                    // Every DeviceConnectEvent is appended, failures included; the anonymous
                    // controller has no other reference and exists only for this subscription.
                    subscribe<DeviceConnectEvent> { events.add(it) }
                }
            }
        }
    }

    /**
     * In the default scope find returns the one MainController, so each test instance works on the
     * same scanned-device list and connect logic.
     */
    private val main = find<MainController>()

    /** Runs everything already queued on the FX thread. */
    private fun fx() {
        // Posts a marker runnable and waits for it; runLater runs in order, so once the latch
        // counts down everything queued before it has run.
        val latch = CountDownLatch(1)
        Platform.runLater { latch.countDown() }
        // A queue that does not drain within 5 s fails the test instead of hanging it.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
    }

    /**
     * Each poll first drains the FX queue, so state changed there is seen; after 5 s
     * WaitForAsyncUtils throws and the test fails.
     */
    private fun waitFor(condition: () -> Boolean) =
        WaitForAsyncUtils.waitFor(5, TimeUnit.SECONDS) { fx(); condition() }

    /**
     * Both network ports share one value and both serial links name COM1, so the parameterized
     * test can connect over any ConnectType with the same device.
     */
    private fun device(type: ConnectType) = Device().apply {
        connectType = type
        ip = "127.0.0.1"
        portTCP = 6000
        portUDP = 6000
        rs232Com = "COM1"
        rs485Com = "COM1"
    }

    /** Connects as ConnectPane does; returns the result and the controller of the connection's tab scope. */
    private fun connect(device: Device): Pair<Boolean, ReaderController?> {
        // main.connect answers through a callback; the future turns it into a blocking wait of up
        // to 10 s.
        val result = CompletableFuture<Boolean>()
        main.connect(device) { result.complete(it) }
        val ok = result.get(10, TimeUnit.SECONDS)
        // Drains the FX queue before events is searched, so the event for this connect can be
        // found.
        fx()
        // Matching by identity picks this call's Device even if an equal one connected earlier; an
        // event without a tabScope yields a null controller, as the failure test expects.
        val scope = events.lastOrNull { it.device === device && it.tabScope != null }?.tabScope
        // Looking up in the tab scope gives that tab's controller, not the default-scope one.
        return ok to scope?.let { find<ReaderController>(it) }
    }

    private fun connected(type: ConnectType = ConnectType.tcp): Pair<Device, ReaderController> {
        val d = device(type)
        val (ok, rc) = connect(d)
        assertTrue(ok)
        // rc!! throws when no event carried a scope, so a connect that reports success without
        // opening a tab still fails here.
        return d to rc!!
    }

    /** Runs one reader call (synchronous off the FX thread), asserts success, then lets its model update land. */
    private fun <T> ok(call: ((Boolean, T?, String) -> Unit) -> Unit): T? {
        // Stays null unless the callback runs; the reader call returns only after the callback, so
        // result!! fails only when no callback came.
        var result: Pair<Boolean, T?>? = null
        // The reader's message becomes the failure text when a call reports no success.
        call { b, v, msg -> assertTrue(b, msg); result = b to v }
        fx()
        return result!!.second
    }

    @ParameterizedTest
    @EnumSource(ConnectType::class)
    fun `connecting over each link fills the settings models from the reader`(type: ConnectType) {
        val (d, rc) = connected(type)
        assertTrue(d.connected)
        with(rc.settings) {
            assertEquals("0001", id.value)
            assertEquals("1.0.0", version.value)
            assertEquals(4, antCount.value)
            assertEquals(IReader.WorkMode.CommandMode, workMode.value)
            assertEquals(IReader.Baud.Baud115200, baudRs232.value)
            assertNotEquals(0, freqCount.value)
            assertEquals(2, relayStatusModel.status.size)
            assertEquals(2, triggerConditionSettingModel.status.size)
            assertTrue(reportPortSettingModel.rj45PortEnable.value)
            assertTrue(reportFieldSettingModel.reportFiledEpcEnable.value)
            assertTrue(inventoryAnts.isNotEmpty())
        }
        assertTrue(rc.superNetIFSettings.available.value)
        assertTrue(rc.wifiSettings.available.value)
        assertEquals("127.0.0.1", rc.udpReportOptionModel.ip.value)

        main.disconnect(d)
        // After disconnect a getID on the device's client must fail; polling until it does leaves
        // the link closed for the next test.
        waitFor { !d.vupClient!!.getID().isSuccess }
    }

    @Test
    fun `a wrong address fails with msg_connect_fail`() {
        // Nothing answers on this port, so the connect fails.
        val d = device(ConnectType.tcp).apply { portTCP = 6999 }
        val (ok, rc) = connect(d)
        assertFalse(ok)
        assertEquals(null, rc)
        assertFalse(d.connected)
        // The last event for this device is the failure, and its text is the localized
        // msg_connect_fail.
        val fail = events.last { it.device === d }
        assertFalse(fail.connectSuccess)
        assertEquals(main.messages["msg_connect_fail"], fail.msg)
    }

    private fun <T> roundTrip(model: ObservableValue<T>, value: T, set: () -> Unit, get: () -> Unit) {
        // The target must differ from the current value, so a set that does nothing cannot pass;
        // for example buzz is the negation of the current status.
        assertNotEquals(value, model.value)
        set()
        get()
        assertEquals(value, model.value)
    }

    @Test
    fun `a set then a get round-trips through the bound models`() {
        val (_, rc) = connected()
        val s = rc.settings
        val buzz = !s.buzzStatus.value
        roundTrip(s.buzzStatus, buzz, { ok<Void> { rc.setBuzz(buzz, it) } }, { ok<Boolean> { rc.getBuzz(it) } })
        roundTrip(s.equipmentMode, "R2", { ok<Void> { rc.setReaderName("R2", it) } }, { ok<String> { rc.getReaderName(it) } })
        roundTrip(s.mac, "AA:BB:CC:00:00:01", { ok<Void> { rc.setMac("AA:BB:CC:00:00:01", it) } }, { ok<String> { rc.getMac(it) } })
        // Only the interval is compared; the enable flag and the text argument just go along with
        // the write.
        roundTrip(s.heartbeatInterval, 30, { ok<Void> { rc.setHeartbeat(true, "AB", 30, it) } }, { ok<IReader.HeartBeatOption> { rc.getHeartbeat(it) } })
        roundTrip(s.wgWidth, 34, { ok<Void> { rc.setWg(IReader.WGOption(34, 20), it) } }, { ok<IReader.WGOption> { rc.getWg(it) } })
        roundTrip(s.agLessTag, true, { ok<Void> { rc.setTagAg(IReader.TagAlgorithm(true, false, true), it) } }, { ok<IReader.TagAlgorithm> { rc.getTagAg(it) } })
        roundTrip(s.isFastTIDEnabled, true, { ok<Void> { rc.setFastTid(true, it) } }, { ok<Boolean> { rc.getFastTid(it) } })
        roundTrip(s.inventoryAnts, tornadofx.observableListOf(1, 2), { ok<Void> { rc.setInventoryAnts(listOf(1, 2), it) } }, { ok<List<Int>> { rc.getInventoryAnts(it) } })
        roundTrip(s.reportConditionSettingModel.reportInterval, 5, { ok<Void> { rc.setReportCondition(IReader.ReportCondition(IReader.ReportConditionType.ReportInterval1, 5), it) } }, { ok<IReader.ReportCondition> { rc.getReportCondition(it) } })
        // Reads the reader's current field option and turns on only TID, so the write keeps every
        // other field as the reader had it.
        val fields = ok<IReader.OutputFormatOption> { rc.getReportFields(it) }!!.apply { format.isTid = true }
        roundTrip(s.reportFieldSettingModel.reportFiledTIDEnable, true, { ok<Void> { rc.setReportFields(fields, it) } }, { ok<IReader.OutputFormatOption> { rc.getReportFields(it) } })
        val trigger = IReader.TriggerCondition().apply { seq = 1; level = IReader.ElectricalLevel.low; duration = 7 }
        // Seq 1 is written and read back, and the duration 7 lands in status[0].timeout, so seq 1
        // maps to index 0.
        roundTrip(s.triggerConditionSettingModel.status[0].timeout, 7, { ok<Void> { rc.setTriggerCondition(1, trigger, it) } }, { ok<IReader.TriggerCondition> { rc.getTriggerCondition(1, it) } })
        // Same read-modify-write as the report fields: only the start frequency changes.
        val freq = ok<IReader.FrequencyOption> { rc.getUserFreq(it) }!!.apply { startFreq = 920000 }
        roundTrip(s.startFreq, 920000, { ok<Void> { rc.setUserFreq(freq, it) } }, { ok<IReader.FrequencyOption> { rc.getUserFreq(it) } })
        // getObj builds the parameter from the current model, and only its ip is changed before
        // the write.
        val wifi = rc.wifiSettings.getObj().apply { ip = "192.168.1.50" }
        roundTrip(rc.wifiSettings.ip, "192.168.1.50", { ok<Void> { rc.setWifiSettings(wifi, it) } }, { ok<IReader.WifiParam> { rc.getWifiSettings(it) } })
        val g4 = IReader.GsmNetParam().apply { ip = "10.0.0.5"; port = 7000 }
        roundTrip(rc.g4Settings.ip, "10.0.0.5", { ok<Void> { rc.set4GParam(g4, it) } }, { ok<IReader.GsmNetParam> { rc.get4GParam(it) } })
        val superNet = IReader.SuperNetIFParam().apply { ip = "192.168.2.50"; port = 6000 }
        roundTrip(rc.superNetIFSettings.ip, "192.168.2.50", { ok<Void> { rc.setSuperNetIFParam(superNet, it) } }, { ok<IReader.SuperNetIFParam> { rc.getSuperNetIFParam(it) } })
        // the option is sent from the model, so the model is cleared between set and get
        rc.udpReportOptionModel.port.value = 6100
        ok<Void> { rc.setUdpReportOption(it) }
        // With the port zeroed, 6100 after the get can only have come from the reader.
        rc.udpReportOptionModel.port.value = 0
        ok<IReader.UdpReportOption> { rc.getUdpReportOption(it) }
        assertEquals(6100, rc.udpReportOptionModel.port.value)
    }

    @Test
    fun `filter and alarm pages keep their own values`() {
        val (_, rc) = connected()
        // Filter and alarm use the same addr, len and data shape, but with different values, so
        // the asserts can tell them apart.
        val filter = IReader.Filter().apply { Addr = 1; Len = 2; Data = byteArrayOf(0x12, 0x34) }
        val alarm = IReader.AlarmOption().apply { Addr = 3; Len = 1; Data = byteArrayOf(0x56) }
        ok<Void> { rc.setFilter(filter, it) }
        ok<Void> { rc.setAlarm(alarm, it) }
        // Only the filter is read back, yet alarmModel still holds 3, so a filter read leaves the
        // alarm page's values alone.
        ok<IReader.Filter> { rc.getFilter(it) }
        assertEquals(1, rc.settings.filterModel.addr.value)
        // The bytes 0x12 and 0x34 show up as the hex text "1234".
        assertEquals("1234", rc.settings.filterModel.data.value)
        assertEquals(3, rc.settings.alarmModel.addr.value)
        // An empty filter is written back so later tests do not read through this one.
        ok<Void> { rc.setFilter(IReader.Filter(), it) }
    }

    @Test
    fun `a failed report-port write restores the committed value`() {
        val (d, rc) = connected()
        val rj45 = rc.settings.reportPortSettingModel.rj45PortEnable
        assertTrue(rj45.value)
        // With the link closed the following write must fail.
        rc.disconnect()
        waitFor { !d.connected }
        // The model is changed on the FX thread, the way a checkbox would change it.
        Platform.runLater { rj45.value = false }
        rc.setAllReportPort(false, false, false, false, false, false, false)
        fx()
        // After the failed write the flag is true again, so the model went back to what the reader
        // last confirmed.
        assertTrue(rj45.value)
    }

    @Test
    fun `a reader in auto mode is switched for the init and its mode restored`() {
        val (_, first) = connected()
        // The first connection leaves the reader in AutoMode; the second connect has to switch it
        // for its init reads and then switch it back.
        ok<Void> { first.setWorkMode(IReader.WorkMode.AutoMode, it) }
        val (_, rc) = connected()
        assertEquals(IReader.WorkMode.AutoMode, rc.settings.workMode.value)
        // Both the model and a fresh getWorkMode report AutoMode, so the restore really reached
        // the reader.
        assertEquals(IReader.WorkMode.AutoMode, ok<IReader.WorkMode> { rc.getWorkMode(it) })
        // Back to command mode for the tests that follow.
        ok<Void> { rc.setWorkMode(IReader.WorkMode.CommandMode, it) }
    }

    @Test
    fun `inventory start gives items and stop ends them`() {
        val (_, rc) = connected()
        rc.startListenCurrentData()
        waitFor { rc.autoOutputData.size > 2 && rc.inventorying.value }
        // Fewer distinct items than raw reads: repeated reads of one tag merge, so three reads of
        // two tags give two distinct items.
        assertTrue(rc.distinctAutoData.size in 1 until rc.autoOutputData.size)
        rc.stopListenCurrentData()
        waitFor { !rc.inventorying.value }
        assertStops(rc)
        // Stopping returns the reader to command mode.
        assertEquals(IReader.WorkMode.CommandMode, rc.settings.workMode.value)
    }

    private fun assertStops(rc: ReaderController) {
        // The first pause lets items already in flight arrive; the second must add none, which
        // shows the stop held.
        Thread.sleep(200)
        fx()
        val n = rc.autoOutputData.size
        Thread.sleep(400)
        fx()
        assertEquals(n, rc.autoOutputData.size)
    }

    @Test
    fun `udp inventory listens and stops at the report option's endpoint`() {
        val (_, rc) = connected(ConnectType.udp)
        // UDP reports must be enabled on the reader before the listener can receive anything.
        rc.udpReportOptionModel.enable.value = true
        ok<Void> { rc.setUdpReportOption(it) }
        rc.startListenUdp()
        waitFor { rc.autoOutputData.isNotEmpty() }
        rc.stopListenUdp()
        // with the listener still open, a reader put back into auto mode would go on filling the list
        ok<Void> { rc.setWorkMode(IReader.WorkMode.AutoMode, it) }
        assertStops(rc)
        ok<Void> { rc.setWorkMode(IReader.WorkMode.CommandMode, it) }
        // Disabled again so the reader does not keep sending UDP reports to later tests.
        rc.udpReportOptionModel.enable.value = false
        ok<Void> { rc.setUdpReportOption(it) }
    }

    @Test
    fun `scan finds the reader`() {
        // a manual entry that a connect filled in with the reader's values does not hide it
        main.addNewManual()
        // The manual entry carries the same endpoint, id and mode that a connect would fill in,
        // which is the case the scan must still report on its own.
        val manual = main.scannedDevices.last().apply { ip = "127.0.0.1"; portTCP = 6000; id = "0001"; equipmentMode = "Reader" }
        main.startScan()
        // Only an entry not added by hand counts, so the match must come from the scan itself.
        waitFor { main.scannedDevices.any { !it.isAddedManually && it.ip == "127.0.0.1" && it.portTCP == 6000 && it.id == "0001" } }
        main.stopScan()
        // Scanning must have stopped before the manual entry is removed from the list the scan
        // writes to.
        waitFor { !main.scanning.value }
        main.removeDevice(manual)
    }
}
