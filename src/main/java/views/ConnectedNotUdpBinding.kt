/*
 * A predicate that is true only when the connect type is not UDP and the pane's device view model
 * reports connected.
 */
package views

import javafx.beans.property.SimpleObjectProperty

import models.ConnectType

class ConnectedNotUdpBinding(private val connectPane: ConnectPane) : (SimpleObjectProperty<ConnectType>) -> Boolean {

    override fun invoke(connectType: SimpleObjectProperty<ConnectType>): Boolean {
        return connectType.value != ConnectType.udp && connectPane.deviceViewModel.connected.value
    }
}
