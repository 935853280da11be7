/*
 * Hides the Set button; a JavaFX node made invisible still keeps its layout space.
 */
package views.settings

import javafx.scene.control.Button

internal object SetButtonConfig : (Button) -> Unit {
    override fun invoke(button: Button): Unit {
        button.isVisible = false
    }

}
