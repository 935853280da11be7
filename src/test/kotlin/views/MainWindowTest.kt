package views

import app.Language
import app.RfidApp
import app.getLang
import app.language
import com.rfid.reader.IReader
import controllers.MainController
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.prefs.Preferences
import javafx.application.Platform
import javafx.scene.Node
import javafx.scene.Parent
import javafx.scene.control.*
import javafx.stage.Stage
import javafx.stage.Window
import models.ConnectType
import models.Device
import models.DeviceViewModel
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.junit.jupiter.params.ParameterizedTest
import org.junit.jupiter.params.provider.EnumSource
import org.testfx.util.WaitForAsyncUtils
import tornadofx.*
import views.settings.*

/** The main window, started as App.kt's main does, on the stand-in reader (127.0.0.1:6000, COM1). */
class MainWindowTest {
    companion object {
        lateinit var main: MainView

        @BeforeAll
        @JvmStatic
        fun open() {
            try {
                Platform.startup {}
            } catch (e: IllegalStateException) {
                // already started
            }
            Platform.setImplicitExit(false)
            language.value = getLang()
            fx { RfidApp().start(Stage()) }
            main = fx { find<MainView>() }
        }

        fun <T> fx(op: () -> T): T = WaitForAsyncUtils.asyncFx(op).get(20, TimeUnit.SECONDS)
        fun waitFor(condition: () -> Boolean) = WaitForAsyncUtils.waitFor(20, TimeUnit.SECONDS) { fx(condition) }
    }

    private val controller = main.mainController
    private val vm = find<DeviceViewModel>()
    private fun m(key: String) = main.messages[key]

    private fun items(menus: List<MenuItem>): List<MenuItem> = menus.flatMap { listOf(it) + if (it is Menu) items(it.items) else emptyList() }
    private fun item(text: String) = items((main.root.lookup(".menu-bar") as MenuBar).menus).first { it.text == text }
    private fun Parent.button(text: String) = lookupAll(".button").first { (it as Button).text == text } as Button
    private fun fold(title: String) = main.root.lookupAll(".titled-pane").first { (it as TitledPane).text == title } as TitledPane
    private fun window(text: String) = Window.getWindows().firstOrNull { w ->
        w.scene?.root?.lookupAll(".label")?.any { (it as Labeled).text == text } == true
    }

    /** Waits for a window showing text, and closes it. */
    private fun notice(text: String) {
        waitFor { window(text) != null }
        fx { window(text)!!.hide() }
    }

    /** The stand-in reader as a scan from the toolbar lists it, selected like a click on its tile. */
    private fun reader(): Device {
        if (controller.scannedDevices.none { it.ip == "127.0.0.1" }) {
            fx { main.root.button(m("start_scan_device")).fire() }
            waitFor { controller.scannedDevices.any { it.ip == "127.0.0.1" } }
            fx { main.root.button(m("stop_scan_device")).fire() }
            waitFor { !controller.scanning.value }
        }
        val d = controller.scannedDevices.first { it.ip == "127.0.0.1" }
        fx { main.fire(controllers.DeviceOperationEvent(d, controllers.DeviceOperationType.Select)) }
        waitFor { vm.item == d }
        return d
    }

    private fun texts(n: Node): List<String?> = listOfNotNull((n as? Labeled)?.text) +
        ((n as? MenuBar)?.menus?.let { items(it) }?.map { it.text } ?: emptyList()) +
        ((n as? TabPane)?.tabs?.map { it.text } ?: emptyList()) +
        ((n as? Parent)?.childrenUnmodifiable?.flatMap { texts(it) } ?: emptyList())

    @Test
    fun windowShowsNoMessageKeyInEnglishOrChinese() {
        val titles = listOf(Locale.ENGLISH, Locale.CHINA).map { locale ->
            val old = FX.locale
            val scope = Scope()
            try {
                FX.locale = locale
                val v = fx { find<MainView>(scope) }
                val stage = fx { Stage().apply { scene = javafx.scene.Scene(v.root); show() } }
                val shown = fx { texts(stage.scene.root) + v.title }
                assertTrue(shown.size > 20)
                assertEquals(emptyList<String>(), shown.filter { Regex("\\[\\w+]").containsMatchIn(it ?: "") })
                fx { stage.hide() }
                shown.last()
            } finally {
                FX.locale = old
                scope.deregister()
            }
        }
        assertNotEquals(titles[0], titles[1])
    }

    @Test
    fun scanListsTheReader() {
        val d = reader()
        assertEquals(6000, d.portTCP)
        assertTrue(fx { main.root.lookupAll(".device-tile").isNotEmpty() })
    }

    @ParameterizedTest
    @EnumSource(ConnectType::class)
    fun connectOverEachLinkOpensTheDeviceTab(type: ConnectType) {
        val d = reader()
        fx { vm.rs232Com.value = "COM1"; vm.rs485Com.value = "COM1" }
        val tabs = main.tabPane.tabs
        val before = tabs.size
        val fold = fold(type.name.uppercase())
        fx { fold.button(m("connect_title")).fire() }
        waitFor { d.connected && tabs.size == before + 1 }
        assertEquals(type, d.connectType)
        // the tree selects each page of the device
        val view = fx { tabs.last().content.uiComponent<DeviceView>()!! }
        val tree = fx { view.root.lookup(".tree-view") as TreeView<TabType> }
        val pages = mapOf<TabType, kotlin.reflect.KClass<out View>>(TabType.Root to SystemSetting::class, TabType.Setting to SystemSetting::class,
            TabType.SettingBasic to SystemSetting::class, TabType.SettingCom to CommunicateSettingView::class,
            TabType.SettingModule to RFIDModuleSettingView::class, TabType.SettingAuto to AutoModeSetting::class,
            TabType.Inventory to InventoryView::class, TabType.Access to Test6CView::class)
        for (i in 0 until fx { tree.expandedItemCount }) fx {
            tree.selectionModel.select(i)
            val page = find(pages.getValue(tree.selectionModel.selectedItem.value) as kotlin.reflect.KClass<View>, view.scope).root
            assertTrue(page.isVisible && page.parent.childrenUnmodifiable.count { it.isVisible } == 1)
        }
        fx { fold.button(m("disconnect")).fire() }
        waitFor { !d.connected && tabs.size == before }
    }

    @Test
    fun wrongAddressShowsTheFailure() {
        fx { main.root.button(m("add_device_manual")).fire() }
        waitFor { vm.item?.isAddedManually == true }
        val fields = fold("TCP").lookupAll(".text-field").map { it as TextField }
        fx { fields[0].text = "127.0.0.2"; fields[1].text = "6000" }
        fx { fold("TCP").button(m("connect_title")).fire() }
        notice(m("msg_connect_fail"))
        fx { main.root.button(m("remove_all_not_connected")).fire() }
        assertTrue(controller.scannedDevices.none { it.isAddedManually })
    }

    @Test
    fun devicesMenuListsTheConnectionAndDisconnectsAll() {
        val d = reader()
        val menu = item(m("connected_device_list")) as Menu
        fx { fold("TCP").button(m("connect_title")).fire() }
        waitFor { d.connected && menu.items.size == 3 }
        assertEquals("${d.equipmentMode} - TCP", fx { menu.items[0].text })
        fx { item(m("disconnect_all_device")).fire() }
        waitFor { !d.connected && main.tabPane.tabs.size == 1 && menu.items.size == 2 }
    }

    @Test
    fun aboutShowsVersionAndCoreVersion() {
        fx { item(m("about")).fire() }
        waitFor { window("v0.40.01-4-g619fba7") != null }
        notice(IReader.coreVersion())
    }

    @Test
    fun protocolToolDecodesATypedFrame() {
        fx { item(m("protocol_debug_tool_title")).fire() }
        val viewer = find<ProtocolViewer>()
        // a response of 131 bytes: its length byte 0x80 is negative as a signed byte
        val data = "41".repeat(125)
        fx { viewer.dataArea.text = "F00080000B" + data + "7E" }
        assertEquals(m("response_package"), viewer.state.cmdType)
        assertEquals("vupcommandsetbuzz[0b]", viewer.state.cmdName.lowercase())
        assertEquals(data, viewer.state.dataMessage.uppercase())
        assertEquals("A".repeat(125), viewer.state.ascii)
        fx { viewer.close() }
    }

    @Test
    fun debugModeSwitchesTheReaderDebugOutput() {
        val flag = Class.forName("com.rfid.reader.vup.Reader").getDeclaredField("debugCalls").apply { isAccessible = true }
        val check = item(m("debug_mode")) as CheckMenuItem
        fx { check.isSelected = true }
        assertTrue(flag.getBoolean(null))
        fx { check.isSelected = false }
        assertFalse(flag.getBoolean(null))
    }

    @Test
    fun languageSwitchIsStoredForTheNextStart() {
        val prefs = Preferences.userNodeForPackage(RfidApp::class.java)
        val stored = prefs.get("language", null)
        val other = if (getLang() == Language.Zh) Language.En else Language.Zh
        val radio = items((item(m("switch_language")) as Menu).items).first { it.text == if (other == Language.Zh) "简体中文" else "English" } as RadioMenuItem
        try {
            Platform.runLater { radio.isSelected = true; radio.fire() }
            // it asks to restart
            waitFor { Window.getWindows().any { it.scene?.root is DialogPane } }
            fx {
                val dialog = Window.getWindows().first { it.scene?.root is DialogPane }.scene.root as DialogPane
                assertEquals(m("msg_restart_confim"), dialog.headerText)
                (dialog.lookupButton(ButtonType.CANCEL) as Button).fire()
            }
            assertEquals(other, getLang())
        } finally {
            if (stored == null) prefs.remove("language") else prefs.put("language", stored)
        }
    }
}
