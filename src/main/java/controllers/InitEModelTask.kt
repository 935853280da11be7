/*
 * Task that has the controller run its initGetEModelTask step.
 */
package controllers

internal class InitEModelTask(private val controller: ReaderController) : () -> Unit {

	override fun invoke() {
		controller.initGetEModelTask()
	}
}
