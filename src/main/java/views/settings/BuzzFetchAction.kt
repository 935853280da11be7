/*
 * Click handler that runs BuzzFetchTask off the JavaFX thread via runAsync.
 */
package views.settings

internal class BuzzFetchAction(private val view: BasicSettingView) : () -> Unit {
    override fun invoke(): Unit {
        view.runAsync(func = BuzzFetchTask(view))
    }

}
