/*
 * Shows a blocking error alert with the "msg_com_timeout" message text and an empty header.
 */
package controllers

import javafx.scene.control.Alert
import tornadofx.get

class ConnectTimeoutAlertOne(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        Alert(Alert.AlertType.ERROR, controller.messages["msg_com_timeout"] ?: "").apply {
            headerText = ""
        }.showAndWait()
    }
}
