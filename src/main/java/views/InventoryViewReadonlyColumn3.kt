/*
 * Supplies each AutoOutputItem row's value for a String table column by reading a reflected
 * property.
 */
package views

import javafx.beans.property.ReadOnlyObjectProperty
import javafx.beans.value.ObservableValue
import javafx.scene.control.TableColumn
import javafx.util.Callback
import kotlin.reflect.KProperty1
import models.AutoOutputItem
import javafx.beans.property.ReadOnlyObjectWrapper

class InventoryViewReadonlyColumn3<P, R>(private val prop: KProperty1<AutoOutputItem, String>) :
    Callback<TableColumn.CellDataFeatures<AutoOutputItem, String>, ObservableValue<String>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, String>?): ReadOnlyObjectProperty<String> {
        // Throws NullPointerException on a null argument, and returns a fresh wrapper that does
        // not follow later changes.
        return ReadOnlyObjectWrapper(prop.get(features!!.value))
    }
}
