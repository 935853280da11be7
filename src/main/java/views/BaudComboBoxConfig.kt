/*
 * Sets up the baud combo box: it is enabled only while the device is added manually, bound to
 * rs232Baud, checked on every change so that a selection is required, and drawn with
 * BaudCellFormat.
 */
package views

import com.rfid.reader.IReader
import javafx.scene.control.ComboBox
import tornadofx.ValidationTrigger
import tornadofx.bind
import tornadofx.enableWhen
import tornadofx.viewModel

class BaudComboBoxConfig(private val connectPane: ConnectPane) :(ComboBox<IReader.Baud>) -> Unit{
    override fun invoke(comboBox: ComboBox<IReader.Baud>) {
        with(connectPane) {
            comboBox.enableWhen  (deviceViewModel.isAddedManually )

            // The binding is two-way because readonly is false; the viewModel lookup below depends
            // on it and throws without it.
            comboBox.bind(deviceViewModel.rs232Baud, false)

            val viewModel=comboBox.valueProperty().viewModel
                ?: throw IllegalArgumentException("The addValidator extension can only be used on inputs that are already bound bidirectionally to a property in a Viewmodel. Use validator.addValidator() instead or make the property's bean field point to a ViewModel.")
            viewModel.validationContext.addValidator(
                comboBox,
                comboBox.valueProperty(),
                trigger = ValidationTrigger.OnChange(),
                validator =BaudSelectValidator(connectPane)
            )
            // Checks the starting value at once, without focusing or decorating the failing field.
            viewModel.validationContext.validate(false,false)

            comboBox.cellFormat (formatter = BaudCellFormat)
        }
    }
}
