/*
 * Forwards a report port's enabled state to the controller, passing the inverted success flag as
 * the third argument.
 */
package controllers

import com.rfid.reader.IReader

internal class UpdateReportPortAction(private val controller: ReaderController,
                                      private val port: IReader.Port,
                                      private val enabled: Boolean?,
                                      private val success: Boolean) : () -> Unit {

	override fun invoke() {
		controller.updateReportPortStatus(port, enabled, !success)
	}
}
