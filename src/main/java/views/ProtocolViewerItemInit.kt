/*
 * Makes a menu item open the ProtocolViewer view, found through the main view, as a modal window.
 */
package views

import javafx.scene.control.MenuItem
import tornadofx.action

/**
 * 查看协议
 *
 */
internal class ProtocolViewerItemInit(private val mainView: MainView) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        item.action {
            mainView.find<ProtocolViewer>().openModal()
        }
    }

}
