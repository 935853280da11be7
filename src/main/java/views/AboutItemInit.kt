/*
 * Wires a menu item so that choosing it calls showAbout on the given main view.
 */
package views

import javafx.scene.control.MenuItem
import tornadofx.action

/**
 * 关于应用
 *
 */
internal class AboutItemInit(private val mainView: MainView) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        item.action {
            mainView.showAbout()
        }
    }

}
