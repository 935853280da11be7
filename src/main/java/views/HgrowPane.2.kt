package views

import javafx.scene.layout.Pane
import javafx.scene.layout.Priority
import tornadofx.hgrow

/**
 * Used as an init block so the pane absorbs spare horizontal space.
 */
val hgrowPane: (Pane) -> Unit = {
    it.hgrow = Priority.ALWAYS
}
