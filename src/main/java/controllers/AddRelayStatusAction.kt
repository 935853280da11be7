/*
 * Appends one relay status row for the given sequence number to the controller's relay status
 * model.
 */
package controllers

import com.rfid.reader.IReader

import models.RStatus

internal class AddRelayStatusAction(private val success: Boolean, private val controller: ReaderController, private val seq: Int, private val relayStatus: IReader.RelayStatus?) : () -> Unit {

	override fun invoke() {
		if (success) {
			controller.settings.relayStatusModel.status.add(RStatus().also {
				it.seq = seq
				it.status = relayStatus!!
			})
		} else {
			// A failed read still adds a row for this seq, shown as closed.
			controller.settings.relayStatusModel.status.add(RStatus().also {
				it.seq = seq
				it.status = IReader.RelayStatus.close
			})
		}
	}
}
