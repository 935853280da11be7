/*
 * Builds the form's three rows in order: baud, serial port, and a row with an empty label that is
 * still indented like the others and holds the connect button.
 */
package views

import tornadofx.Fieldset
import tornadofx.field
import tornadofx.get

class ConnectFieldset  (private val connectPane: ConnectPane) :(Fieldset) -> Unit{
    override fun invoke(fieldset: Fieldset) {
        fieldset.field (connectPane.messages["baud"] + ":",op=BaudField(connectPane))
        fieldset.field (connectPane.messages ["serialport"] + ":",op=  ComPortField(connectPane) )
        fieldset.field ("", forceLabelIndent = true, op=ConnectButtonField(connectPane))
    }
}
