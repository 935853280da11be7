/*
 * Reports a connect click to the pane with rs232 as the connection type.
 */
package views

import models.ConnectType

class ConnectRs232Action(private val connectPane: ConnectPane) :()->Unit{
    override fun invoke() {
        connectPane.onClickConnectBtn(ConnectType.rs232)
    }

}
