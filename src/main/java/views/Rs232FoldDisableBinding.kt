/*
 * Decides whether the RS-232 section is disabled: true only when another connection type is
 * selected and the device is connected.
 */
package views

import javafx.beans.property.SimpleObjectProperty
import models.ConnectType

internal class Rs232FoldDisableBinding(private val connectPane: ConnectPane) : (SimpleObjectProperty<ConnectType>) -> Boolean {
    override fun invoke(connectType: SimpleObjectProperty<ConnectType>): Boolean {
        return connectType.value != ConnectType.rs232 && connectPane.deviceViewModel.connected.value
    }
}
