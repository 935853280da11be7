/*
 * Fills a titled pane with the TCP connection form: IP and port fields and a connect button. The
 * pane's disabled state is derived from the connect type and the connected flag. Clicking the
 * button commits the IP and TCP port and then asks the pane to connect over TCP.
 */
package views

import javafx.scene.control.TitledPane

import models.ConnectType

import tornadofx.action
import tornadofx.booleanBinding
import tornadofx.button
import tornadofx.field
import tornadofx.fieldset
import tornadofx.form
import tornadofx.get
import tornadofx.pane
import tornadofx.stringBinding

class TcpFold(private val connectPane: ConnectPane) : (TitledPane) -> Unit {

    override fun invoke(pane: TitledPane) {
        with(pane) {
            // Passing connected as an extra dependency makes the disable rule re-evaluate when the
            // connection state changes, not only when the type changes.
            disableProperty().bind(connectPane.deviceViewModel.connectType.booleanBinding(
                    connectPane.deviceViewModel.connected, op = TcpFoldDisableBinding(connectPane)))

            form {
                fieldset("") {
                    field(connectPane.messages["reader_ip_title"] + ":") {
                        IpTextFieldBuilder(connectPane).invoke(this@field)
                    }
                    field(connectPane.messages["reader_port_title"] + ":") {
                        PortTextFieldBuilder(connectPane).invoke(this@field)
                    }
                    field("", forceLabelIndent = true) {
                        pane {}
                        button(connectPane.messages["connect_title"]) {
                            // Re-evaluated when either connected or connectType changes, so while
                            // connected over UDP the label still reads connect.
                            textProperty().bind(connectPane.deviceViewModel.connected.stringBinding(
                                    connectPane.deviceViewModel.connectType) {
                                // Shows "disconnect" only while connected over TCP.
                                if (it == true && connectPane.deviceViewModel.item.connectType == ConnectType.tcp) {
                                    connectPane.messages["disconnect"]
                                } else {
                                    connectPane.messages["connect_title"]
                                }
                            })

                            action {
                                // Commits only ip and portTCP to the item. The connect handler
                                // runs only if that commit validates, so it sees the committed
                                // values.
                                connectPane.deviceViewModel.commit(connectPane.deviceViewModel.ip, connectPane.deviceViewModel.portTCP) {
                                    connectPane.onClickConnectBtn(ConnectType.tcp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
