package views

import models.ConnectType

/**
 * Locks the TCP fold while another connection type is active.
 */
class TcpFoldDisableBinding(private val connectPane: ConnectPane) : (ConnectType?) -> Boolean {
    override fun invoke(connectType: ConnectType?): Boolean {
        return connectType != ConnectType.tcp && connectPane.deviceViewModel.connected.value
    }
}
