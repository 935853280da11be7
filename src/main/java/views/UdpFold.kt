/*
 * Builds the UDP connection section inside a titled pane: reader IP and port fields plus a
 * connect/disconnect button, all tied to the ConnectPane's shared device view model. The pane's
 * disabled state follows a binding over connection type and connected flag. The button commits IP
 * and port, then hands off to the pane's connect handler with the UDP type.
 */
package views

import javafx.scene.control.TitledPane
import javafx.scene.layout.Priority
import models.ConnectType
import tornadofx.action
import tornadofx.bind
import tornadofx.booleanBinding
import tornadofx.button
import tornadofx.editableWhen
import tornadofx.field
import tornadofx.fieldset
import tornadofx.form
import tornadofx.get
import tornadofx.hgrow
import tornadofx.pane
import tornadofx.stringBinding
import tornadofx.textfield
import tornadofx.validator

internal class UdpFold(private val connectPane: ConnectPane) : (TitledPane) -> Unit {
    override fun invoke(fold: TitledPane) {
        // Re-evaluated whenever either the connection type or the connected flag changes; the rule
        // itself lives in ConnectedNotUdpBinding.
        fold.disableProperty().bind(
            booleanBinding(
                connectPane.deviceViewModel.connectType,
                connectPane.deviceViewModel.connected,
                op = ConnectedNotUdpBinding(
                    connectPane
                )
            )
        )
        fold.form {
            fieldset("") {
                field(
                    "${connectPane.messages["reader_ip_title"]}:",
                    op = IpTextFieldBuilder(connectPane)
                )

                field("${connectPane.messages["reader_port_title"]}:") {
                    textfield {
                        editableWhen(connectPane.deviceViewModel.isAddedManually)
                        bind(connectPane.deviceViewModel.portUDP, format = numberFormat)
                        validator { text: String? ->
                            val port = text?.toUShortOrNull()
                            if (port == null || port.toInt() == 0) {
                                error(connectPane.messages["err_msg_need_to_specify_port"])
                            } else {
                                // A valid port is written straight into the model item during
                                // validation, before the button's commit runs.
                                connectPane.deviceViewModel.item.portUDP = port.toInt()
                                null
                            }
                        }
                    }
                }
                field("", forceLabelIndent = true) {
                    pane { hgrow = Priority.ALWAYS }
                    button(connectPane.messages["connect_title"]) {
                        textProperty().bind(
                            stringBinding(
                                connectPane.deviceViewModel.connected,
                                connectPane.deviceViewModel.connectType
                            ) {
                                // Here value is the connected flag, and the type is read from the
                                // committed item rather than the property, so the label shows
                                // Disconnect only for an established UDP connection.
                                if (value && connectPane.deviceViewModel.item.connectType == ConnectType.udp) {
                                    connectPane.messages["disconnect"]
                                } else {
                                    connectPane.messages["connect_title"]
                                }
                            }
                        )
                        action {
                            // Only IP and UDP port are committed; the callback then calls
                            // onClickConnectBtn with UDP.
                            connectPane.deviceViewModel.commit(
                                connectPane.deviceViewModel.ip,
                                connectPane.deviceViewModel.portUDP
                            ) {
                                connectPane.onClickConnectBtn(ConnectType.udp)
                            }
                        }
                    }
                }
            }
        }
    }
}
