/*
 * Supplies table cell values by reading one reflected SimpleStringProperty from each
 * AutoOutputItem row.
 */
package views

import javafx.beans.property.ReadOnlyObjectProperty
import javafx.beans.property.SimpleStringProperty
import javafx.beans.value.ObservableValue
import javafx.scene.control.TableColumn
import javafx.util.Callback
import kotlin.reflect.KProperty1
import models.AutoOutputItem
import javafx.beans.property.ReadOnlyObjectWrapper

/**
 * The column's value is the property object, not its text, so edits to its string do not fire
 * through the wrapper.
 */
class InventoryViewReadonlyColumn9<P, R>(private val prop: KProperty1<AutoOutputItem, SimpleStringProperty>) :
    Callback<TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>, ObservableValue<SimpleStringProperty>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>?): ReadOnlyObjectProperty<SimpleStringProperty> {
        // A null argument throws NullPointerException. Every call returns a new wrapper unbound
        // from the row.
        return ReadOnlyObjectWrapper(prop.get(features!!.value))
    }
}
