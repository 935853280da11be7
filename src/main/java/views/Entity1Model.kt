/*
 * Binds view-model properties to an Entity1's x, y, z and a fields.
 */
package views

import javafx.beans.property.SimpleObjectProperty
import tornadofx.ItemViewModel

class Entity1Model : ItemViewModel<Entity1>()
{
    val x = bind(Entity1::x)
    val y = bind(Entity1::y)
    val z = bind(Entity1::z)

    val a: SimpleObjectProperty<Entity2> = bind(Entity1::aProperty)

    init
    {
        // Gives the bindings a fresh Entity1 to read until another item is set.
        item = Entity1()
    }
}
