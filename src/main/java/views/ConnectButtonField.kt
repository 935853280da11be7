/*
 * Places a spacer pane that takes spare width, then the connect button, so the button sits after
 * the stretched space.
 */
package views

import tornadofx.Field
import tornadofx.button
import tornadofx.get
import tornadofx.pane

class ConnectButtonField(private val connectPane: ConnectPane) :(Field) -> Unit{
    override fun invoke(field: Field) {
        field.pane(HgrowPane)
        field.button(connectPane.messages["connect_title"],op = ConnectButtonConfig(connectPane))
    }
}
