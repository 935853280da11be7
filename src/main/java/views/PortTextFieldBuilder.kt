/*
 * Fills a form field with a text field for the device's TCP port, bound both ways through
 * numberFormat and editable only while isAddedManually holds.
 */
package views

import tornadofx.Field
import tornadofx.bind
import tornadofx.editableWhen
import tornadofx.textfield
import tornadofx.validator

class PortTextFieldBuilder(private val connectPane: ConnectPane) : (Field) -> Unit {
    override fun invoke(field: Field) {
        field.textfield {
            editableWhen(connectPane.deviceViewModel.isAddedManually)
            bind(connectPane.deviceViewModel.portTCP, format = numberFormat)
            // Only validate the port while the user is editing it
            validator(validator = FocusedPortValidator(this, connectPane))
        }
    }
}
