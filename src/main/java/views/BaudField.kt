/*
 * Adds a combo box that lists every IReader.Baud value; property is null because
 * BaudComboBoxConfig does the binding.
 */
package views

import com.rfid.reader.IReader
import tornadofx.Field
import tornadofx.combobox

class BaudField(private val connectPane: ConnectPane) :(Field) -> Unit{
    override fun invoke(field: Field) {
        field.combobox(property = null,
            values = IReader.Baud.values().toList(),
            op =BaudComboBoxConfig(connectPane) )
    }
}
