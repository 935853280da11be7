/*
 * Gives the numeric column a 50-pixel minimum width and sets nothing else.
 */
package views

import javafx.scene.control.TableColumn
import models.AutoOutputItem

object LineNumberColumnSetup:(TableColumn<AutoOutputItem,Number>)->Unit{
    override fun invoke(column: TableColumn<AutoOutputItem, Number>) {
        column.minWidth=50.0

    }
}
