/*
 * Builds the address text field, bound to deviceViewModel.address through numberFormat and
 * editable only while the device is marked as added manually.
 */
package views

import tornadofx.Field
import tornadofx.bind
import tornadofx.editableWhen
import tornadofx.textfield
import tornadofx.validator
import util.intValidator

// 地址
fun ConnectPane.addressTextField(field: Field) =
        field.textfield {
            editableWhen(deviceViewModel.isAddedManually)
            bind(deviceViewModel.address, format = numberFormat)

            // Each edit goes to intValidator with the field, its text and the bounds 255 and 0.
            validator { text: String? ->
                this@addressTextField.intValidator(
                        this,
                        text,
                        255,
                        0
                )
            }
        }
