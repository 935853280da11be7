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
 * Cells get the SimpleStringProperty instance itself rather than the string it currently holds.
 */
class InventoryViewReadonlyColumn8<P, R>(private val prop: KProperty1<AutoOutputItem, SimpleStringProperty>) :
    Callback<TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>, ObservableValue<SimpleStringProperty>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>?): ReadOnlyObjectProperty<SimpleStringProperty> {
        // A null argument throws NullPointerException. The returned wrapper is created per call
        // and keeps only this read.
        return ReadOnlyObjectWrapper(prop.get(features!!.value))
    }
}
