package views

import controllers.DeviceConnectEvent
import controllers.MainController
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javafx.application.Platform
import javafx.scene.Node
import javafx.scene.Scene
import javafx.scene.control.Button
import javafx.scene.control.Labeled
import javafx.stage.Stage
import javafx.stage.Window
import models.ConnectType
import models.Device
import org.junit.jupiter.api.Assertions.assertTrue
import org.testfx.util.WaitForAsyncUtils
import tornadofx.Controller
import tornadofx.Scope
import tornadofx.UIComponent
import tornadofx.find

/** Test setup shared by the page tests: the FX toolkit, and connections to the stand-in reader (127.0.0.1:6000, COM1). */
object StandIn {
    private val scopes = java.util.IdentityHashMap<Device, Scope>()

    init {
        try {
            Platform.startup {}
        } catch (e: IllegalStateException) {
            // already started
        }
        Platform.setImplicitExit(false)
        // keeps the tab scope of each finished connect, as MainView does
        object : Controller() {
            init {
                subscribe<DeviceConnectEvent> { e -> e.tabScope?.let { scopes[e.device] = it } }
            }
        }
    }

    /** Runs op on the FX thread and returns its result. */
    fun <T> fx(op: () -> T): T = WaitForAsyncUtils.asyncFx(op).get(20, TimeUnit.SECONDS)

    fun waitFor(condition: () -> Boolean) = WaitForAsyncUtils.waitFor(20, TimeUnit.SECONDS) { fx(condition) }

    /** Connects as ConnectPane does and returns the connection's tab scope. */
    fun connect(type: ConnectType = ConnectType.tcp): Scope {
        val device = Device().apply {
            connectType = type
            ip = "127.0.0.1"
            portTCP = 6000
            portUDP = 6000
            rs232Com = "COM1"
            rs485Com = "COM1"
        }
        val result = CompletableFuture<Boolean>()
        find<MainController>().connect(device) { result.complete(it) }
        assertTrue(result.get(10, TimeUnit.SECONDS))
        waitFor { scopes.containsKey(device) }
        return scopes.getValue(device)
    }

    /** The page of type T in the scope, shown in a window of its own. */
    inline fun <reified T : UIComponent> page(scope: Scope): T = fx {
        find<T>(scope).also { Stage().apply { scene = Scene(it.root, 1000.0, 800.0) }.show() }
    }

    fun Node.button(text: String) = lookupAll(".button").first { (it as Button).text == text } as Button

    /** Waits for a notification (or dialog) showing text, and closes it. */
    fun notice(text: String) {
        var window: Window? = null
        waitFor {
            window = Window.getWindows().firstOrNull { w ->
                w.scene?.root?.lookupAll(".label")?.any { (it as Labeled).text?.startsWith(text) == true } == true
            }
            window != null
        }
        fx { window!!.hide() }
    }
}
