/*
 * Builds the device menu in the title bar: connected devices appear as entries at the top,
 * followed by a separator and a command that disconnects every connected device.
 */
package views

import controllers.DeviceConnectEvent
import javafx.scene.control.Menu
import javafx.scene.control.MenuItem
import org.kordamp.ikonli.fontawesome5.FontAwesomeSolid
import org.kordamp.ikonli.javafx.FontIcon
import tornadofx.action
import tornadofx.get
import tornadofx.item
import tornadofx.onChangeOnce
import tornadofx.separator

/**
 * 标题栏设备菜单
 *
 */
internal class MainViewRootMenu(private val mainView: MainView) : (Menu) -> Unit {
    override fun invoke(menu: Menu) {
        mainView.subscribe<DeviceConnectEvent> {
            // Only finished, successful connections get an entry; a further event for the same
            // device adds another entry.
            if (it.connectSuccess && !it.initializing) {
                val deviceItem = MenuItem(
                    "${it.device.equipmentMode} - ${
                        it.device.connectType.name.toUpperCase()
                    }"
                )
                // The next change to the connected state, in either direction, removes the entry
                // and this listener.
                it.device.connectedProperty.onChangeOnce {
                    menu.items.remove(deviceItem)
                }
                // Inserting at index 0 keeps device entries above the separator and the disconnect
                // command added below.
                menu.items.add(0, deviceItem)
            }
        }
        menu.separator()
        menu.item(
            mainView.messages["disconnect_all_device"],
            graphic = FontIcon.of(FontAwesomeSolid.CROSS)
        ) {
            action {
                // Filtering first takes a list of the devices connected at click time.
                mainView.mainController.scannedDevices.filter { it.connected }.forEach {
                    mainView.mainController.disconnect(it)
                }
            }
        }
    }

}
