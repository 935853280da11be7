package views

import controllers.DeviceConnectEvent
import controllers.DeviceOperationEvent
import javafx.event.EventHandler
import javafx.scene.control.Tab
import javafx.scene.control.TabPane
import tornadofx.FX
import tornadofx.runLater

/**
 * 添加设备成功后，打开新标签页
 *
 */
internal class DeviceTabInit(private val mainView: MainView, private val tabPane: TabPane, private val e: DeviceConnectEvent) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        // Every open tab subscribes without filtering, so each operation event acts on all open
        // devices, not just this tab's.
        mainView.subscribe<DeviceOperationEvent> {
            when (it.operationEnum) {
                InnovsDevice.EquipmentCallEnum.SAVE_OPERATOR -> {
                    //保存操作员
                    e.device.saveOperator()
                }
                InnovsDevice.EquipmentCallEnum.SCAN_QR -> {//开启扫码
                    // Scanning is skipped when the device has no vupClient.
                    e.device.vupClient?.let { vupClient ->
                        e.device.runInTryAsync {
                            vupClient.openScanMxId()
                        }
                    }
                }
            }
        }
        tabPane.selectionModel.select(tab)
        tab.onClosed = EventHandler {
            // Disconnect runs off the FX thread. The done event is fired back on the FX thread
            // only after disconnect returns.
            mainView.runAsync {
                val vupClient = e.device.vupClient
                vupClient?.disconnect()
                runLater {
                    FX.eventbus.fire(
                        DeviceDisconnectDone(
                            e.device,
                            e.direct
                        )
                    )
                }
            }
        }
    }
}
