/*
 * Task that has the controller start its 4G availability query.
 */
package controllers

internal class Init4GAvailableTask(private val controller: ReaderController) : () -> Unit {

	override fun invoke() {
		controller.initGet4GAvailable()
	}
}
