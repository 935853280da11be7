/*
 * Wraps the pane's port validator so a text field is checked only while it has focus. When
 * unfocused it returns null, so no message appears.
 */
package views

import javafx.scene.control.TextField

import tornadofx.ValidationContext
import tornadofx.ValidationMessage

import util.portValidator

class FocusedPortValidator(private val textField: TextField, private val connectPane: ConnectPane) : (ValidationContext, String?) -> ValidationMessage? {

    override fun invoke(validationContext: ValidationContext, text: String?): ValidationMessage? {

        if (textField.isFocused)
            return connectPane.portValidator(validationContext, text)

        return null
    }
}
