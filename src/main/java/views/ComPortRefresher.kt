package views

import javafx.scene.control.ComboBox

class ComPortRefresher(private val comboBox:ComboBox<String>,private val connectPane: ConnectPane) : (Boolean) -> Unit{
    override fun invoke(p1: Boolean) {
        // Re-lists ports only when armed turns true and the popup is not already open.
        if(!comboBox.isShowing and p1) {
            connectPane.serialPortController.listPorts()
        }
    }
}
