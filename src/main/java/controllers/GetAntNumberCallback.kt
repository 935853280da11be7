/*
 * Relays an antenna count reply, queuing the count update on the JavaFX thread before passing the
 * result on.
 */
package controllers

import tornadofx.runLater

internal class GetAntNumberCallback(private val callback: (Boolean, Int?, String) -> Unit, private val controller: ReaderController) : (Boolean, Int?, String) -> Unit {

	override fun invoke(success: Boolean, count: Int?, message: String) {
		runLater(UpdateAntCountAction(controller, success, count))
		callback(success, count, message)
	}
}
