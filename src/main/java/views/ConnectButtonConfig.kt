/*
 * Wires the connect button: it is enabled only when a port string is non-empty and a baud is set,
 * its text follows the connection state, and a click commits the form.
 */
package views

import javafx.scene.control.Button
import tornadofx.action
import tornadofx.enableWhen
import tornadofx.stringBinding

class ConnectButtonConfig(private val connectPane: ConnectPane) :(Button) -> Unit{
    override fun invoke(button: Button) {
        button.enableWhen (connectPane.deviceViewModel.rs232Com.isNotEmpty().and(connectPane.deviceViewModel.rs232Baud.isNotNull()))

        //状态改变触发按钮文本变化，连接，断开
        button.textProperty().bind(stringBinding(connectPane.deviceViewModel.connected, connectPane.deviceViewModel.connectType,op=ConnectButtonTextBinding(connectPane)))

        button.action(CommitConnectAction(connectPane))
    }
}
