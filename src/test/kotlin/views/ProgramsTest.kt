package views

import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The programs of the tree, each started as its start command does, in a JVM of its own. */
class ProgramsTest {
    private val out = File.createTempFile("program", ".txt").apply { deleteOnExit() }

    /** Starts mainClass as javafx:run does: JavaFX on the module path, the rest on the class path. */
    private fun start(mainClass: String): Process {
        val (fx, rest) = System.getProperty("java.class.path").split(File.pathSeparator).partition { "openjfx" in it && "monocle" !in it }
        return ProcessBuilder(ProcessHandle.current().info().command().get(), "--module-path", fx.joinToString(File.pathSeparator),
            "--add-modules", "javafx.controls,javafx.fxml,javafx.web,javafx.swing", "-cp", rest.joinToString(File.pathSeparator), mainClass)
            .redirectErrorStream(true).redirectOutput(out).start()
    }

    /** The output of a program that is still running after the given seconds; it is then stopped. */
    private fun outputWhileRunning(mainClass: String, seconds: Long): String {
        val p = start(mainClass)
        assertFalse(p.waitFor(seconds, TimeUnit.SECONDS), "the program ended: " + out.readText())
        p.destroy()
        return out.readText()
    }

    @Test
    fun testProgramOpensItsMenus() {
        val out = outputWhileRunning("views.test.TestTornadofxKt", 8)
        assertTrue(out.contains("cost: "), out)
        assertFalse(out.contains("Exception"), out)
    }

    @Test
    fun tagAccessProgramOpens() {
        val out = outputWhileRunning("views.Test6CApp", 8)
        assertFalse(out.contains("Exception") || out.contains("SEVERE"), out)
    }

    @Test
    fun closingTheWindowDisconnectsAfterAppCloseEventThenExits() {
        val p = start("views.CloseProbe")
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the program did not end")
        val out = out.readText()
        assertEquals(0, p.exitValue(), out)
        val closing = out.indexOf("closing")
        val event = out.indexOf("AppCloseEvent", closing)
        assertTrue(closing in 0 until event, out)
        assertTrue(out.indexOf("[reader] TCPClient.disconnect", event) > event, out)
    }
}
