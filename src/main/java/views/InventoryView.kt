/*
 * A TornadoFX view with a toolbar, a tag table and a statistics row for reader inventory data. The
 * listen button calls listenAction. That method checks the device's connection type against the
 * report ports enabled in SettingsModel. If the matching port is off, it warns and stops.
 * Otherwise it flips the listening flag and button text, then starts or stops listening through
 * ReaderController on a background thread. The show-once checkbox is bound to settings and clears
 * the statistics whenever it changes.
 */
package views

import controllers.ReaderController
import javafx.scene.control.Alert
import javafx.scene.control.Button
import javafx.scene.control.TableView
import javafx.scene.layout.Priority
import javafx.scene.layout.VBox
import models.AutoOutputItem
import models.ConnectType
import tornadofx.View
import tornadofx.action
import tornadofx.addClass
import tornadofx.bind
import tornadofx.button
import tornadofx.checkbox
import tornadofx.enableWhen
import tornadofx.get
import tornadofx.hbox
import tornadofx.hgrow
import tornadofx.hyperlink
import tornadofx.onChange
import tornadofx.pane
import tornadofx.tableview
import tornadofx.vbox
import tornadofx.vgrow
import models.SettingsModel

class InventoryView : View() {
    val settings: SettingsModel by inject()
    val readerController: ReaderController by inject()
    private lateinit var tableview: TableView<AutoOutputItem>

    /**
     * Assigned while root is built; listenAction rewrites its text on every toggle.
     */
    lateinit var listenBtn:Button
    /**
     *是否正在监听中
     */
    private var listening = false

    override val root: VBox = vbox {
        addClass("inventory-container")
        hgrow = Priority.ALWAYS
        vgrow = Priority.ALWAYS
        hbox {
            listenBtn = button(messages["start_listen_title"]) {
                action {
                    listenAction()
                }
            }
            checkbox(messages["tag_show_once"]) {
                bind(settings.tagShowOnce)
                // Any change, checking or unchecking, clears the collected statistics through the
                // controller.
                this.selectedProperty().onChange {
                    readerController.clearStatisticData()
                }
                // Disabled while readerController.inventorying is true, so the mode cannot change
                // during an inventory.
                enableWhen(!readerController.inventorying)
            }
            button(messages["clear_data"]) {
                addClass("clear_data_btn")
                this.action {
                    readerController.clearStatisticData()
                }
            }
            pane {
                // An empty zero-height pane that grows horizontally, pushing the hyperlink to the
                // right end of the toolbar.
                prefHeight = 0.0
                hgrow = Priority.ALWAYS
            }
            hyperlink(messages["goto_auto_setting_title"]) {
                action {
                    // Broadcasts a ChangeTab event for TabType.SettingAuto on TornadoFX's event
                    // bus.
                    fire(ChangeTab(TabType.SettingAuto))
                }
            }
        }
        tableview = tableview {
            // The configurer is built with this view and then invoked on the new table.
            InventoryViewTableConfigurer(this@InventoryView)(this)
        }
        hbox {
            StatisticBoxBuilder(this@InventoryView)(this)
        }
    }

    /**
     * Toggles listening. It returns early, with listening unchanged, when the report port for the
     * current connection type is disabled.
     */
    fun listenAction() {
        when (readerController.device.connectTypeProperty.value) {
            ConnectType.tcp, ConnectType.udp -> {
                // tcp and udp need rj45 or wifi reporting. For example, if both flags are false,
                // the warning shows and nothing starts.
                if (!settings.reportPortSettingModel.item.rj45PortEnable && !settings.reportPortSettingModel.item.wifiPortEnable) {
                    Alert(Alert.AlertType.WARNING, messages["msg_should_open_network_port"]).apply {
                        this.headerText = ""
                    }.showAndWait().ifPresent {
                    }
                    return
                }
            }
            ConnectType.rs232 -> {
                if (!settings.reportPortSettingModel.item.rs232PortEnable) {
                    Alert(Alert.AlertType.WARNING, messages["msg_should_open_serialport_report"]).apply {
                        this.headerText = ""
                    }.showAndWait().ifPresent {
                    }
                    return
                }
            }
            ConnectType.rs485 -> {
                if (!settings.reportPortSettingModel.item.rs485PortEnable) {
                    Alert(Alert.AlertType.WARNING, messages["msg_should_open_485_report"]).apply {
                        this.headerText = ""
                    }.showAndWait().ifPresent {
                    }
                    return
                }
            }
            else -> {
                // Any other connection type returns silently, leaving the button and flag as they
                // were.
                return
            }
        }
        // The flag and text flip on the UI thread before the background call runs, and its outcome
        // is never checked.
        if (listening) {
            listenBtn.text = messages["start_listen_title"]
            listening = false
            runAsync {
                // udp uses its own stop call; tcp, rs232 and rs485 share stopListenCurrentData.
                if (readerController.device.connectTypeProperty.value == ConnectType.udp)
                    readerController.stopListenUdp()
                else
                    readerController.stopListenCurrentData()
            }
        } else {
            listenBtn.text = messages["stop_listen_title"]
            listening = true
            runAsync {
                if (readerController.device.connectTypeProperty.value == ConnectType.udp)
                    readerController.startListenUdp()
                else
                    readerController.startListenCurrentData()
            }
        }
    }
}
