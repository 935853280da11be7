/*
 * Click handler that runs DeviceIdFetchTask off the JavaFX thread via runAsync.
 */
package views.settings

internal class DeviceIdFetchAction(private val view: BasicSettingView) : () -> Unit {
    override fun invoke(): Unit {
        view.runAsync(func = DeviceIdFetchTask(view))
    }

}
