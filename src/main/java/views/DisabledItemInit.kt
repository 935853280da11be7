/*
 * Disables whatever menu item it is applied to, blocking its action.
 */
package views

import javafx.scene.control.MenuItem

/**
 * 禁用菜单项
 *
 */
internal object DisabledItemInit : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        item.isDisable = true
    }
}
