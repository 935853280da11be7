/*
 * Connect callback for UDP links; it takes no action on either outcome.
 */
package controllers

internal object UdpConnectCallback : (Boolean) -> Unit {

	override fun invoke(success: Boolean) {
	}
}
