/*
 * Supplies each AutoOutputItem row's Int value to a table column through a reflected property.
 */
package views

import javafx.beans.property.ReadOnlyObjectProperty
import javafx.beans.value.ObservableValue
import javafx.scene.control.TableColumn
import javafx.util.Callback
import kotlin.reflect.KProperty1
import models.AutoOutputItem
import javafx.beans.property.ReadOnlyObjectWrapper

class InventoryViewReadonlyColumn4<P, R>(private val prop: KProperty1<AutoOutputItem, Int>) :
    Callback<TableColumn.CellDataFeatures<AutoOutputItem, Int>, ObservableValue<Int>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, Int>?): ReadOnlyObjectProperty<Int> {
        // The Int is boxed into a new object wrapper; a null argument throws NullPointerException,
        // and the wrapper never updates.
        return ReadOnlyObjectWrapper(prop.get(features!!.value))
    }
}
