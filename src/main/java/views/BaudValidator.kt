/*
 * Follows the same rule for a baud selection: null produces an error with the err_msg_select_port
 * text, and any non-null value returns null, meaning valid.
 */
package views

import com.rfid.reader.IReader
import tornadofx.ValidationContext
import tornadofx.ValidationMessage
import tornadofx.get

class BaudValidator(private val connectPane: ConnectPane) :(ValidationContext, IReader.Baud?) -> ValidationMessage?{
    override fun invoke(ctx: ValidationContext, selectedItem: IReader.Baud?): ValidationMessage? {
        return if(selectedItem == null) {
            ctx.error(connectPane.messages["err_msg_select_port"])
        } else {
            null
        }
    }
}
