/*
 * Task that has the controller start its antenna count query.
 */
package controllers

internal class InitAntCountTask(private val controller: ReaderController) : () -> Unit {
	override fun invoke() {
		controller.initGetAntCountTask()
	}
}
