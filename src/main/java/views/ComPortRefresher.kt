/*
 * Runs on each armed change; it lists ports only when armed turns true while the popup is still
 * closed.
 */
package views

import javafx.scene.control.ComboBox

class ComPortRefresher(private val comboBox:ComboBox<String>,private val connectPane: ConnectPane) : (Boolean) -> Unit{
    override fun invoke(armed: Boolean) {
        if(!comboBox.isShowing and armed) {
            connectPane.serialPortController.listPorts()
        }
    }
}
