/*
 * Builds a combo box of every IReader.Baud value, bound to deviceViewModel.rs485Baud and checked
 * by BaudValidator, enabled only for manually added devices.
 */
package views

import com.rfid.reader.IReader
import tornadofx.Field
import tornadofx.bind
import tornadofx.cellFormat
import tornadofx.combobox
import tornadofx.enableWhen
import tornadofx.validator
import views.settings.num

// 485波特率
fun ConnectPane.baudComboBox(field: Field) =
        field.combobox(
                values = IReader.Baud.values().toList()
        ) {
            enableWhen(deviceViewModel.isAddedManually)
            bind(deviceViewModel.rs485Baud)
            validator(validator = BaudValidator(this@baudComboBox))
            // Cells show the number from num() instead of the enum name.
            cellFormat {
                text = it.num().toString()
            }
            // Runs once at build time: a manually added device with nothing selected starts at
            // 115200 baud.
            if (deviceViewModel.isAddedManually.value && selectionModel.isEmpty) {
                selectionModel.select(IReader.Baud.Baud115200)
            }
        }
