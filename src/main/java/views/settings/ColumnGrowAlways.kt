/*
 * When applied to a grid column, this makes it always take a share of the spare horizontal width.
 */
package views.settings

import javafx.scene.layout.ColumnConstraints
import javafx.scene.layout.Priority

object ColumnGrowAlways : (ColumnConstraints) -> Unit {
    override fun invoke(constraints: ColumnConstraints) {
        constraints.hgrow = Priority.ALWAYS
    }
}
