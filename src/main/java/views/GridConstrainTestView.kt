/*
 * Lays out a 600 by 600 grid of buttons: four single-cell buttons fill the first row, and the
 * second row holds two buttons that each span two columns.
 */
package views

import tornadofx.View
import tornadofx.button
import tornadofx.gridpane
import tornadofx.gridpaneConstraints
import tornadofx.row

class GridConstrainTestView : View() {
    override val root = gridpane{
        prefHeight = 600.0
        prefWidth = 600.0

        row {
            button("1")
            button("2")
            button("3")
            button("4")
        }
        row {

            button("11111111"){
                gridpaneConstraints {
                    columnSpan = 2
                }
            }
            button("22222222222222222"){
                gridpaneConstraints {
                    // Columns 3 plus a span of 2 reach column 4, so the grid grows to five
                    // columns, one more than the first row fills.
                    columnIndex = 3
                    columnSpan = 2
                }
            }


        }
    }
}
