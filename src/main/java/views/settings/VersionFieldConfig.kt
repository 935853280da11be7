/*
 * Makes the version field read-only and at least 220 pixels wide.
 */
package views.settings

import javafx.scene.control.TextField

internal object VersionFieldConfig : (TextField) -> Unit {
    override fun invoke(field: TextField): Unit {
        field.minWidth = 220.0
        field.isEditable = false
    }

}
