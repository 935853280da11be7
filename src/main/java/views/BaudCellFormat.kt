/*
 * Shows each baud option in a list cell as its numeric rate, converted to text through num().
 */
package views

import com.rfid.reader.IReader
import javafx.scene.control.ListCell
import views.settings.num

internal object BaudCellFormat : (ListCell<IReader.Baud>, IReader.Baud) -> Unit {
    override fun invoke(cell: ListCell<IReader.Baud>, baud: IReader.Baud) {
        cell.text = baud.num().toString()
    }
}
