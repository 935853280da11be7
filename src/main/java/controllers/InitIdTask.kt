/*
 * Task that has the controller start its ID query.
 */
package controllers

internal class InitIdTask(private val controller: ReaderController) : () -> Unit {

	override fun invoke() {
		controller.initGetIdTask()
	}
}
