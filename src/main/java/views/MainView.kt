/*
 * Builds the main window as a stack of a vertical box from MainViewRootVBox and a masker pane that
 * overlays progress. Mask and device connect events set the three shared properties that the
 * masker pane reads: showProgress, progressMessage and progress. A successful connect adds a
 * DeviceView tab to tabPane, so tabPane must be set before such an event arrives. Each tab gets
 * its own operation subscriber and a close handler. Closing the window is intercepted so work is
 * shut down before the process exits.
 */
package views

import cn.hutool.core.date.DateUnit
import cn.hutool.core.date.DateUtil

import controllers.DeviceConnectEvent
import controllers.DeviceOperationEvent
import controllers.MainController
import controllers.MaskEvent

import java.util.Date

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleDoubleProperty
import javafx.beans.property.SimpleStringProperty
import javafx.scene.control.Alert
import javafx.scene.control.ButtonType
import javafx.scene.control.TabPane
import javafx.scene.image.Image

import kotlin.concurrent.thread
import kotlin.system.exitProcess

import tornadofx.*
import tornadofx.controlsfx.*
import util.simpleFailNotification

class MainView : View() {
    internal val scanViewCloseable = SimpleBooleanProperty(false)
    internal lateinit var tabPane: TabPane

    private val showProgress = SimpleBooleanProperty(false)
    internal val progressMessage = SimpleStringProperty("")
    private val progress: SimpleDoubleProperty = SimpleDoubleProperty(0.0)

    internal val mainController: MainController by inject()

    init {
        subscribe<MaskEvent> {
            showProgress.value = !it.hide
            progressMessage.value = it.msg
            // a negative progress keeps the mask indeterminate
            progress.value = Double.NEGATIVE_INFINITY
        }

        // While initializing, the mask shows the event's message and progress and nothing else
        // happens. Any other event hides the mask, and only a successful one opens a tab.
        subscribe<DeviceConnectEvent> { e ->
            if (e.initializing) {
                showProgress.value = true
                progressMessage.value = e.msg
                progress.value = e.progress
                return@subscribe
            } else {
                showProgress.value = false
            }

            if (!e.connectSuccess) {
                // A failed connect shows the reason the controller gave.
                if (e.msg.isNotEmpty()) simpleFailNotification(e.msg)
                return@subscribe
            }
            if (e.connectSuccess) {
                val scope = e.tabScope
                tabPane.apply {
                    // The !! throws if a successful event carries no tab scope, and find resolves
                    // the DeviceView within that scope.
                    tab(find<DeviceView>(scope!!)) {
                        subscribe<DeviceOperationEvent>(action = DeviceOperationSubscriber(e, this))
                        setOnClosed {
                            // runLater queues the flag change to run later on the JavaFX
                            // application thread.
                            runLater(DeviceDisconnectAction(e))
                        }
                    }
                }
            }
        }
    }

    override val root = stackpane {
        val start = Date()
        log.info { "mainview start ui build"}
        addClass("main-window")
        primaryStage.icons += Image("/images/icon.png")
        title = messages["appName"] + " - v0.40.01-4-g619fba7"
        vbox(op = MainViewRootVBox(this@MainView))

        maskerpane(progress, showProgress, op = MaskerPaneTextBinder(this@MainView))

        // Elapsed build time in milliseconds, logged for start-up timing.
        val cost = DateUtil.between(start,Date(), DateUnit.MS)
        log.info { "mainview end ui build: $cost " }

    }

    override fun onDock() {
        super.onDock()
        log.info { "mainview ondock here" }
        // On close, scanning stops and AppCloseEvent is fired while the devices are still
        // connected; once the tasks these started are done, connected devices are disconnected and
        // the process exits. The window stays open until then.
        super.currentWindow?.setOnCloseRequest { closeEvent ->
            closeEvent.consume()
            if (mainController.scanning.value) {
                mainController.stopScan()
            }
            fire(AppCloseEvent())
            // This list is taken before the thread starts, so it holds the devices that were
            // connected at the moment of the close request.
            val connectedDevices = mainController.scannedDevices.filter { it.connected }
            // Running on a separate thread keeps the wait and the disconnects off the UI thread,
            // and exitProcess ends the JVM when they are done.
            thread {
                terminateAsyncExecutors(3000)
                connectedDevices.forEach { it.vupClient?.disconnect() }
                exitProcess(0)
            }
        }
    }

    /**
     * The dialog is owned by the current window when there is one. Only OK exits, while Cancel or
     * dismissing the dialog returns without effect.
     */
    internal fun askToExit() {
        val confirmMsg = messages["msg_restart_confim"]
        Alert(Alert.AlertType.CONFIRMATION, messages["msg_restart_confim_content"], ButtonType.OK, ButtonType.CANCEL).apply {
            currentWindow?.also { initOwner(it)}
            messages["confirm_title"]?.let { title = it }
            headerText = confirmMsg
        }.showAndWait().let { res ->
            if (res.isPresent) {
                when (res.get()) {
                    ButtonType.OK -> {
                        exitProcess(0)
                    }
                    else -> {}
                }
            }
        }
    }

    internal fun showAbout() {
        find<AboutView>().openModal()
    }

}
