/*
 * The same builder op in two forms, an object and a lambda, making a pane always take spare
 * horizontal space.
 */
package views

import javafx.scene.layout.Pane
import javafx.scene.layout.Priority
import tornadofx.hgrow

object HgrowPane :(Pane) -> Unit{
    override fun invoke(pane: Pane) {
        pane.hgrow=Priority.ALWAYS
    }
}

val hgrowPane: (Pane) -> Unit = {
    it.hgrow = Priority.ALWAYS
}
