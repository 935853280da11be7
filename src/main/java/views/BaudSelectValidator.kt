/*
 * Validation rule for the baud combo box: a null selection gives an error with the localized
 * err_msg_select_port text, and any chosen baud gives no message.
 */
package views

import com.rfid.reader.IReader
import tornadofx.ValidationContext
import tornadofx.ValidationMessage
import tornadofx.get

class BaudSelectValidator(private val connectPane: ConnectPane) :(ValidationContext, IReader.Baud?) -> ValidationMessage?{
    override fun invoke(ctx: ValidationContext, baud: IReader.Baud?): ValidationMessage? {
        return if(baud == null) {
            ctx.error(connectPane.messages["err_msg_select_port"])
        } else {
            null
        }
    }
}
