/*
 * Adds to a form field an IP text field bound to the device view model.
 */
package views

import tornadofx.Field
import tornadofx.editableWhen
import tornadofx.textfield
import tornadofx.validator

import util.ipValidator

class IpTextFieldBuilder(private val connectPane: ConnectPane) : (Field) -> Unit {

    override fun invoke(field: Field) {
        field.textfield(connectPane.deviceViewModel.ip) {
            // The field is editable only for manually added devices.
            editableWhen(connectPane.deviceViewModel.isAddedManually)
            validator {
                // The this@textfield label is needed because inside validator the plain receiver
                // is the ValidationContext. While unfocused, no message is produced.
                if (!this@textfield.isFocused) null else connectPane.ipValidator(this, it)
            }
        }
    }
}
