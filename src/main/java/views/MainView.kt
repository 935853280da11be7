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
import javafx.collections.ListChangeListener
import javafx.scene.control.Alert
import javafx.scene.control.ButtonType
import javafx.scene.control.TabPane
import javafx.scene.image.Image
import javafx.stage.Modality

import kotlin.system.exitProcess

import tornadofx.*
import tornadofx.controlsfx.*

class MainView : View() {
    private val scanViewCloseable = SimpleBooleanProperty(false)
    private lateinit var tabPane: TabPane

    private val showProgress = SimpleBooleanProperty(false)
    private val progressMessage = SimpleStringProperty("")
    private val progress: SimpleDoubleProperty = SimpleDoubleProperty(0.0)

    private val mainController: MainController by inject()

    init {
        subscribe<MaskEvent> {
            // The mask is visible unless the event asks to hide it.
            showProgress.value = !it.hide
            progressMessage.value = it.msg
            // a negative progress keeps the mask indeterminate
            progress.value = Double.NEGATIVE_INFINITY
        }

        subscribe<DeviceConnectEvent> { e ->
            if (e.initializing) {
                showProgress.value = true
                progressMessage.value = e.msg
                progress.value = e.progress
                return@subscribe
            } else {
                // Any non-initializing event clears the mask, whether the connection succeeded or
                // failed.
                showProgress.value = false
            }

            if (!e.connectSuccess) return@subscribe
            if (e.connectSuccess) {
                val scope = e.tabScope
                tabPane.apply {
                    // A successful connect must carry a tab scope, since the !! throws on null;
                    // each device gets its own DeviceView through that scope.
                    tab(find<DeviceView>(scope!!)) {
                        // Every device tab hears every operation event, and the subscriber filters
                        // by device.
                        subscribe<DeviceOperationEvent>(action = DeviceOperationSubscriber(e, this))
                        setOnClosed {
                            // Closing the tab marks the device disconnected, deferred to a later
                            // FX pulse.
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
        vbox {
            menubar {
                menu(messages["menu.system"]) {
                    item(messages["menu.system.preference"]) {
                        action {
                            find<Preference>().openModal(escapeClosesWindow = true)
                        }
                    }
                    separator()
                    item(messages["menu.system.exit"]) {
                        action {
                            askToExit()
                        }
                    }
                }

                menu(messages["menu.tools"]) {
                    item(messages["mt_scanner"]) {
                        setOnAction {
                            // While the flag is set, a scanner window is already open, so it is
                            // only shown again and no second hiding handler is added.
                            if (scanViewCloseable.value) {
                                find<ScanDeviceView>().openWindow()
                                return@setOnAction
                            }
                            scanViewCloseable.value = true
                            val scanView = find<ScanDeviceView>(scope)
                            scanView.openWindow()?.apply {
                                // Clearing the flag on hiding re-enables the dock item and allows
                                // a fresh scanner window.
                                setOnHiding { scanViewCloseable.value = false }
                                opacity = 0.8
                                requestFocus()
                            }
                        }
                    }
                    separator()
                    item(messages["jd_sanner_title"]) {
                        // The dock item stays disabled while a scanner window is open.
                        enableWhen { !scanViewCloseable }
                        action {
                            find<JabraDock>().openWindow()
                        }
                    }
                    item(messages["mt_logview_title"]) {
                        action {
                            val logViewer = find<LogViewer>()
                            // With a null owner the log window is not tied to the main window, so
                            // it is brought to the front and widened to match the main content.
                            logViewer.openModal(modality = Modality.APPLICATION_MODAL, owner = null).apply {
                                this?.also { window ->
                                    window.toFront()
                                    window.width = this@vbox.width
                                }
                            }
                        }
                    }
                    item("查看devices.json") {
                        action {
                            find<ViewDevicesJsonView>(scope).openModal(modality = Modality.APPLICATION_MODAL)
                        }
                    }
                }
                menu(messages["system_help"]) {
                    item(messages["system_errhelp"])
                    separator()
                    item(messages["system_about"]) {
                        action {
                            showAbout()
                        }
                    }
                }
            }


            // The connect handler from init uses tabPane, which is assigned only here.
            tabPane = this@vbox.tabpane {
                // The scanner view is always the first tab, and device tabs are added after it.
                tab(find<ScanDeviceView>(scope))
                this.tabs.addListener(ListChangeListener {
                    while (it.next()) {
                        when {
                            it.wasAdded() -> log.info { "tab added" }
                            it.wasRemoved() -> log.info { "tab removed" }
                        }
                    }
                })
            }
        }

        // This is declared after the vbox, so in the stackpane it sits above the whole window.
        maskerpane(progress, showProgress) {
            vbox {
                stackpane {
                    imageview(Image("/images/uspring.gif")) {
                        setMaxSize(32.0, 32.0)
                    }
                }
                text {
                    this.bind(progressMessage)
                }
            }
        }

        val cost = DateUtil.between(start,Date(), DateUnit.MS)
        log.info { "mainview end ui build: $cost " }

    }

    override fun onDock() {
        super.onDock()
        log.info { "mainview ondock here" }
        // On close, scanning stops and connected devices are disconnected in the background, then
        // AppCloseEvent is fired before the process exits.
        super.currentWindow?.setOnCloseRequest {
            if (mainController.scanning.value) {
                mainController.stopScan()
            }
            mainController.scannedDevices.forEach {
                if (it.connected) {
                    runAsync { it.vupClient?.disconnect() }
                }
            }
            fire(AppCloseEvent())
            exitProcess(0)
        }
    }

    // The app exits only on OK; Cancel or a dismissed dialog, which gives an empty result, leaves
    // it running.
    private fun askToExit() {
        val confirmMsg = messages["msg_restart_confim"]
        Alert(Alert.AlertType.CONFIRMATION, messages["msg_restart_confim_content"], ButtonType.OK, ButtonType.CANCEL).apply {
            currentWindow?.also { initOwner(it)}
            // The dialog keeps its default title when the key gives null.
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

    private fun showAbout() {
        find<AboutView>().openModal()
    }

}
