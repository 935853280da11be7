/*
 * Hides an HBox and takes it out of layout when invoked; nothing here shows it again.
 */
package views.settings

import javafx.scene.layout.HBox

class ReportFieldSelectionViewRootHbox4Hider(private val hbox: HBox) : () -> Unit {
    fun hide() {
        hbox.isManaged = false;hbox.isVisible = false
    }

    override fun invoke() {
        hide()
    }
}
