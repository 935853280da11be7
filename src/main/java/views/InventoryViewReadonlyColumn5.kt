/*
 * Builds cell values for an AutoOutputItem table column by reading one reflected property from
 * each row item.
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
 * The column's value type is SimpleStringProperty, so a cell holds the property object rather than
 * its string.
 */
class InventoryViewReadonlyColumn5<P, R>(private val prop: KProperty1<AutoOutputItem, SimpleStringProperty>) :
    Callback<TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>, ObservableValue<SimpleStringProperty>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>?): ReadOnlyObjectProperty<SimpleStringProperty> {
        // A null argument throws NullPointerException. Each call makes an unbound wrapper that
        // holds only this read.
        return ReadOnlyObjectWrapper(prop.get(features!!.value))
    }
}
