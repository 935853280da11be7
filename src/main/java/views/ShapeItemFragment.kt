/*
 * Draws one ShapeItem as white text on a blue label inside a stack pane.
 */
package views

import javafx.scene.layout.StackPane
import javafx.scene.paint.Color
import tornadofx.ItemFragment
import tornadofx.bindTo
import tornadofx.label
import tornadofx.stackpane
import tornadofx.style

class ShapeItemFragment : ItemFragment<ShapeItem>() {
    /**
     * bindTo ties the model to this fragment's item, so the label follows whichever item is shown.
     */
    val shapeModel = ShapeItemModel().bindTo(this)

    override val root = stackpane {
        label(shapeModel.name) {
            style {
                backgroundColor += Color.BLUE
                textFill = Color.WHITE
            }
        }
    }

}
