/*
 * Builds cell values for an AutoOutputItem table column from one reflected String property of each
 * row item.
 */
package views

import javafx.beans.property.ReadOnlyObjectProperty
import javafx.beans.value.ObservableValue
import javafx.scene.control.TableColumn
import javafx.util.Callback
import kotlin.reflect.KProperty1
import models.AutoOutputItem
import javafx.beans.property.ReadOnlyObjectWrapper

class InventoryViewReadonlyColumn2<P, R>(private val prop: KProperty1<AutoOutputItem, String>) :
    Callback<TableColumn.CellDataFeatures<AutoOutputItem, String>, ObservableValue<String>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, String>?): ReadOnlyObjectProperty<String> {
        // A null argument throws NullPointerException, and the unbound wrapper keeps only the
        // string read now.
        return ReadOnlyObjectWrapper(prop.get(features!!.value))
    }
}
