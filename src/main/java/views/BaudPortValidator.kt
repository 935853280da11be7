/*
 * Checks the baud selection: a null value yields a localized error asking the user to select a
 * port, and any chosen value passes.
 */
package views

import com.rfid.reader.IReader
import tornadofx.ValidationContext
import tornadofx.ValidationMessage
import tornadofx.get

internal class BaudPortValidator(private val connectPane: ConnectPane) :
    (ValidationContext, IReader.Baud?) -> ValidationMessage? {
    override fun invoke(ctx: ValidationContext, baud: IReader.Baud?): ValidationMessage? {
        return if (baud == null) {
            ctx.error(connectPane.messages["err_msg_select_port"])
        } else {
            // Returning null means there is nothing to report for this field.
            null
        }
    }
}
