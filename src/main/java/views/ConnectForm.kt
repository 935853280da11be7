/*
 * Puts all connect fields into one untitled fieldset of the form.
 */
package views

import tornadofx.Form
import tornadofx.fieldset

class ConnectForm (private val connectPane: ConnectPane) :(Form) -> Unit{
    override fun invoke(form: Form) {
        form.fieldset ("", op= ConnectFieldset  (connectPane) )
    }
}
