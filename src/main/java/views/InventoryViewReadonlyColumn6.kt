/*
 * Builds cell values for an AutoOutputItem table column from one reflected SimpleIntegerProperty
 * per row.
 */
package views

import javafx.beans.property.ReadOnlyObjectProperty
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.value.ObservableValue
import javafx.scene.control.TableColumn
import javafx.util.Callback
import kotlin.reflect.KProperty1
import models.AutoOutputItem
import javafx.beans.property.ReadOnlyObjectWrapper

/**
 * Cells receive the SimpleIntegerProperty object itself, not its int value, so edits inside it do
 * not re-fire the wrapper.
 */
class InventoryViewReadonlyColumn6<P, R>(private val prop: KProperty1<AutoOutputItem, SimpleIntegerProperty>) :
    Callback<TableColumn.CellDataFeatures<AutoOutputItem, SimpleIntegerProperty>, ObservableValue<SimpleIntegerProperty>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, SimpleIntegerProperty>?): ReadOnlyObjectProperty<SimpleIntegerProperty> {
        // A null argument throws NullPointerException. The fresh wrapper is unbound, holding just
        // this read.
        return ReadOnlyObjectWrapper(prop.get(features!!.value))
    }
}
