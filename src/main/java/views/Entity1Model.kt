package views

import javafx.beans.property.SimpleObjectProperty
import tornadofx.ItemViewModel
import tornadofx.bindMutableField
import tornadofx.bindProperty

class Entity1Model : ItemViewModel<Entity1>()
{
    val x = bindMutableField(Entity1::x)
    val y = bindMutableField(Entity1::y)
    val z = bindMutableField(Entity1::z)

    val a: SimpleObjectProperty<Entity2> = bindProperty(Entity1::aProperty) as SimpleObjectProperty<Entity2>

    init
    {
        // Give the model a fresh Entity1 so bound fields have an item to commit into.
        item = Entity1()
    }
}
