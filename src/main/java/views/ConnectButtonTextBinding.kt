/*
 * Picks the button label: the localized disconnect text only when connected and the item's type is
 * rs232; otherwise connect_title, so a connection of another type still reads connect.
 */
package views

import javafx.beans.value.ObservableValue
import models.ConnectType
import tornadofx.get

class ConnectButtonTextBinding(private val connectPane: ConnectPane) :(ObservableValue<Boolean>) -> String?{
    override fun invoke(connected: ObservableValue<Boolean>): String? {
        return if (connected.value && connectPane.deviceViewModel.item.connectType == ConnectType.rs232) {
            connectPane.messages["disconnect"]
        } else {
            connectPane.messages["connect_title"]
        }
    }
}
