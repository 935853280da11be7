/*
 * Lays out a text field checked by a ControlsFX empty-value validator, plus a button that prints
 * whether the validation support currently reports invalid input; the remove button has no action.
 */
package views

import org.controlsfx.validation.ValidationSupport
import org.controlsfx.validation.Validator
import javafx.scene.layout.VBox
import tornadofx.View
import tornadofx.ViewModel
import tornadofx.action
import tornadofx.button
import tornadofx.insets
import tornadofx.label
import tornadofx.textfield
import tornadofx.vbox

class TestValidator: View() {
    val model = ViewModel()

    val validationSupport = ValidationSupport()

    override val root: VBox = vbox {
        spacing = 8.0
        padding = insets(16)
        label {  }

        textfield("") {
            validationSupport.registerValidator(this, Validator.createEmptyValidator<String>("Text is required"))
            // Clears the required flag on the field, which only changes how it is decorated, not
            // whether the empty validator runs.
            ValidationSupport.setRequired(this, false)
            // Draws the decorations for the current state now instead of waiting for the first
            // edit.
            validationSupport.initInitialDecoration()
        }
        button("add") {
            action {
                println("is invalid: ${validationSupport.isInvalid}")
            }
        }

        button("remove") {

        }
    }
}
