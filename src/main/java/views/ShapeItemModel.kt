/*
 * Exposes a ShapeItem's name property as a model property that views can bind to.
 */
package views

import tornadofx.ItemViewModel

class ShapeItemModel : ItemViewModel<ShapeItem>() {
    val name = bind(ShapeItem::nameProperty)
}
