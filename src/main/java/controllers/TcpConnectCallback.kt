/*
 * Connect callback for TCP links; it takes no action on either outcome.
 */
package controllers

internal object TcpConnectCallback : (Boolean) -> Unit {
	override fun invoke(success: Boolean) {
	}
}
