package views

import javafx.beans.property.SimpleObjectProperty
import models.ConnectType

class FoldDisableBinding(private val connectPane: ConnectPane) :(SimpleObjectProperty<ConnectType>) -> Boolean{
    override fun invoke(p1: SimpleObjectProperty<ConnectType>): Boolean {
        // Disabled while connected, unless the connection type is rs485.
        return p1.value != ConnectType.rs485 && connectPane.deviceViewModel.connected.value
    }
}
