/*
 * Adds the serial-port combo box, whose items are the controller's ports list rather than a fixed
 * set.
 */
package views

import tornadofx.Field
import tornadofx.combobox

class ComPortField(private val connectPane: ConnectPane) :(Field) -> Unit{
    override fun invoke(field: Field) {
        field.combobox(property = null,
            values= connectPane.serialPortController.ports,
            op=ComPortComboBoxConfig(connectPane)
        )
    }
}
