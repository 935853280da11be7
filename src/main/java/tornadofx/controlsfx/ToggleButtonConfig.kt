/*
 * Singleton function object taking a JavaFX ToggleButton; its body changes nothing.
 */
package tornadofx.controlsfx

import javafx.scene.control.ToggleButton

internal object ToggleButtonConfig : (ToggleButton) -> Unit {
    override fun invoke(toggleButton: ToggleButton) {
    }
}
