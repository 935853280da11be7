/*
 * Launches the whole application on a thread of its own, waits for MainView's window, and
 * subscribes a listener that prints a line on AppCloseEvent. It then connects a TCP device, waits
 * until the device is connected and a second tab is open, prints "closing" and sends the main
 * window a close request. The printed lines are the output the parent process reads; every UI
 * access goes through fx, which runs it on the FX thread and waits at most 20 s.
 */
package views

import app.RfidApp
import com.rfid.reader.IReader
import controllers.MainController
import java.util.concurrent.TimeUnit
import javafx.application.Application
import javafx.stage.WindowEvent
import kotlin.concurrent.thread
import models.ConnectType
import models.Device
import org.testfx.util.WaitForAsyncUtils
import tornadofx.Controller
import tornadofx.find

/** Run by ProgramsTest in a JVM of its own: opens the main window, connects the stand-in reader over TCP, closes the window. */
object CloseProbe {
    private fun <T> fx(op: () -> T): T = WaitForAsyncUtils.asyncFx(op).get(20, TimeUnit.SECONDS)

    @JvmStatic
    fun main(args: Array<String>) {
        IReader.setDebug(true, false)
        // Application.launch blocks until the application exits, so it cannot run on the main
        // thread.
        thread { Application.launch(RfidApp::class.java) }
        // Before the app is up, find or the FX call can throw; runCatching counts that as not
        // ready yet.
        WaitForAsyncUtils.waitFor(20, TimeUnit.SECONDS) { runCatching { fx { find<MainView>().currentWindow != null } }.getOrDefault(false) }
        val main = fx { find<MainView>() }
        fx { object : Controller() { init { subscribe<AppCloseEvent> { println("AppCloseEvent") } } } }
        val device = Device().apply { connectType = ConnectType.tcp; ip = "127.0.0.1"; portTCP = 6000 }
        fx { find<MainController>().apply { scannedDevices.add(device) }.connect(device) }
        WaitForAsyncUtils.waitFor(20, TimeUnit.SECONDS) { fx { device.connected && main.tabPane.tabs.size == 2 } }
        println("closing")
        // A synthetic WINDOW_CLOSE_REQUEST takes the same path as a user closing the window.
        fx { main.currentWindow!!.let { it.fireEvent(WindowEvent(it, WindowEvent.WINDOW_CLOSE_REQUEST)) } }
    }
}
