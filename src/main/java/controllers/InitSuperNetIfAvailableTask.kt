/*
 * Task that has the controller run initGetSuperNetIFAvailable when invoked.
 */
package controllers

internal class InitSuperNetIfAvailableTask(private val controller: ReaderController) : () -> Unit {

	override fun invoke() {
		controller.initGetSuperNetIFAvailable()
	}
}
