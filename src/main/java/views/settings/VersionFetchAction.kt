/*
 * Click handler that runs VersionFetchTask off the JavaFX thread via runAsync.
 */
package views.settings

internal class VersionFetchAction(private val view: BasicSettingView) : () -> Unit {
    override fun invoke(): Unit {
        view.runAsync(func = VersionFetchTask(view))
    }

}
