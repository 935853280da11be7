/*
 * Returns true only when the view model reports connected and the given type is not rs485; for
 * example, connected over rs232 gives true.
 */
package views

import javafx.beans.property.SimpleObjectProperty
import models.ConnectType

class Rs485FoldDisableBinding(private val connectPane: ConnectPane) :(SimpleObjectProperty<ConnectType>) -> Boolean{
    override fun invoke(connectType: SimpleObjectProperty<ConnectType>): Boolean {
        return connectType.value != ConnectType.rs485 && connectPane.deviceViewModel.connected.value
    }
}
