/*
 * Builds the RS-485 connection form inside a TitledPane, with baud, serial port and address fields
 * and a connect button, all backed by the ConnectPane's device view model. The connect button is
 * enabled only when a port and a baud are set and the address lies in 0..255. Clicking it commits
 * just those three fields and then asks the ConnectPane to connect over rs485.
 */
package views

import javafx.scene.control.TitledPane
import models.ConnectType
import tornadofx.action
import tornadofx.booleanBinding
import tornadofx.button
import tornadofx.enableWhen
import tornadofx.field
import tornadofx.fieldset
import tornadofx.form
import tornadofx.get
import tornadofx.pane
import tornadofx.stringBinding

/**
 * Because it is a (TitledPane) -> Unit, an instance can be passed wherever a lambda that fills a
 * fold is expected.
 */
class Rs485Fold(private val connectPane: ConnectPane) : (TitledPane) -> Unit {
    override fun invoke(fold: TitledPane) {
        // The fold is disabled while connected over another type, so serial settings cannot change
        // mid-session.
        fold.disableProperty().bind(
            booleanBinding(
                connectPane.deviceViewModel.connectType,
                connectPane.deviceViewModel.connected,
                op = Rs485FoldDisableBinding(connectPane)
            )
        )
        fold.form {
            fieldset("") {
                // Each editor is added by a ConnectPane helper that takes the field as its
                // receiver.
                field(connectPane.messages["baud"]+":", op = { connectPane.baudComboBox(this) })
                field(connectPane.messages["serialport"]+":", op = { connectPane.comPortComboBox(this) })
                field(connectPane.messages["address"]+":", op = { connectPane.addressTextField(this) })
                field("", forceLabelIndent = true) {
                    pane(hgrowPane)
                    button(connectPane.messages["connect_title"]) {
                        // For example, with a port chosen and a baud set but the address at 256,
                        // the range check fails and the button stays disabled.
                        enableWhen(connectPane.deviceViewModel.rs485Com.isNotEmpty.and(connectPane.deviceViewModel.rs485Baud.isNotNull())
                            .and(booleanBinding(connectPane.deviceViewModel.address) { value in 0..255 })
                        )
                        // The label is recomputed whenever connected or connectType changes, so it
                        // follows the connection state.
                        textProperty().bind(
                            stringBinding(
                                connectPane.deviceViewModel.connected,
                                connectPane.deviceViewModel.connectType,
                                op = { connectPane.connectTitle(this) }
                            )
                        )
                        action {
                            // Only these three fields are validated and written back. If
                            // validation fails, nothing is committed and the connect call in the
                            // block is skipped.
                            connectPane.deviceViewModel.commit(
                                connectPane.deviceViewModel.rs485Baud, connectPane.deviceViewModel.rs485Com,
                                connectPane.deviceViewModel.address
                            ) {
                                // This runs after the commit, so the connect handler sees the
                                // edited baud, port and address.
                                connectPane.onClickConnectBtn(ConnectType.rs485)
                            }

                        }
                    }
                }
            }
        }
    }
}
