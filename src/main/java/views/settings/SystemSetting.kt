/*
 * Builds the system settings page: a row of three red-iconed buttons for factory reset, reboot and
 * Wi-Fi reset, each sent to the reader through ReaderController, above a flow pane holding the
 * basic, relay and heartbeat setting views. Each button asks for confirmation on the UI thread,
 * sends its request inside runAsync, and uses runLater to move the callback's outcome back to the
 * FX thread before showing an ok or fail notification.
 */
package views.settings

import controllers.ReaderController
import controllers.maskPaneMsg
import javafx.scene.control.ButtonType
import javafx.scene.layout.VBox
import javafx.scene.paint.Color
import tornadofx.View
import tornadofx.action
import tornadofx.button
import tornadofx.confirmation
import tornadofx.flowpane
import tornadofx.format
import tornadofx.get
import tornadofx.hbox
import tornadofx.runAsync
import tornadofx.runLater
import tornadofx.vbox
import util.rebootIcon
import util.resetIcon
import util.simpleFailNotification
import util.simpleOkNotification
import util.wifiIcon

class SystemSetting : View() {
    /**
     * Injected controller shared by all three buttons; every device request and each disconnect
     * goes through it.
     */
    private val readerController: ReaderController by inject()

    init {
        title = messages["system_setting_title"]
    }

    override val root = vbox {
        hbox {
            button(messages["restore_factory"]) {
                graphic = resetIcon().apply {
                    iconColor = Color.RED
                }

                // A Cancel answer returns from the whole action, so no request reaches the reader;
                // any other answer falls through to runAsync.
                action {
                    val header = messages["msg_factory_confirm"]
                    confirmation(header) {
                        if (it == ButtonType.CANCEL) {
                            return@action
                        }
                    }

                    runAsync {
                        // The callback's reason fills the placeholder in msg_factory_fail, and
                        // result is never read. On success the connection is dropped right away.
                        readerController.factory { success, result, reason ->
                            runLater {
                                if (success) {
                                    readerController.disconnect()
                                    simpleOkNotification(messages["msg_factory_ok"])
                                } else {
                                    simpleFailNotification(messages.format("msg_factory_fail", reason))
                                }
                            }
                        }
                    }
                }
            }

            button(messages["reboot"]) {
                graphic = rebootIcon().apply {
                    iconColor = Color.RED
                }

                action {
                    val header = messages["msg_reboot_confirm"]
                    confirmation(header) {
                        if (it == ButtonType.CANCEL) {
                            return@action
                        }
                    }

                    // Same flow as the factory reset: confirm, send the restart off the UI thread,
                    // disconnect on success, and report the reason on failure.
                    runAsync {
                        readerController.restart { success, result, reason ->
                            runLater {
                                if (success) {
                                    readerController.disconnect()
                                    simpleOkNotification(messages["msg_reboot_ok"])
                                } else {
                                    simpleFailNotification(messages.format("msg_reboot_fail", reason))
                                }
                            }
                        }
                    }
                }
            }

            button(messages["restore_wifi_factory"]) {
                graphic = wifiIcon().apply {
                    iconColor = Color.RED
                }

                action {
                    val header = messages["msg_restore_wifi_confirm"]
                    confirmation(header) {
                        if (it == ButtonType.CANCEL) {
                            return@action
                        }
                    }

                    runAsync {
                        // Unlike the other two buttons, this one masks the view while the request
                        // runs and hides the mask once resetWifi returns; a success here keeps the
                        // connection open.
                        this@SystemSetting.maskPaneMsg(messages["msg_processing"])
                        readerController.resetWifi { success, result, reason ->
                            runLater {
                                if (success) {
                                    simpleOkNotification(messages["msg_restore_wifi_ok"])
                                } else {
                                    simpleFailNotification(messages.format("msg_restore_wifi_fail", reason))
                                }
                            }
                        }
                        this@SystemSetting.maskPaneMsg(hide = true)
                    }
                }
            }
        }

        // The child setting views are added by class, so the framework finds or creates each one
        // rather than this view building them.
        flowpane {
            add(BasicSettingView::class)
            add(RelaySettingView::class)
            add(HeartBeatSettingView::class)
        }
    }
}
