/*
 * Opens a modal error alert showing the "msg_com_timeout" message, with no header text.
 */
package controllers

import javafx.scene.control.Alert
import tornadofx.get

class ConnectTimeoutAlertTwo(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        Alert(Alert.AlertType.ERROR, controller.messages["msg_com_timeout"] ?: "").apply {
            headerText = ""
        }.showAndWait()
    }
}
