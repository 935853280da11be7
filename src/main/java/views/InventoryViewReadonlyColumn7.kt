/*
 * Supplies table cell values by reading one reflected property from each AutoOutputItem row.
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
 * The cell value is the SimpleStringProperty object, so a text change inside it does not notify
 * through the wrapper.
 */
class InventoryViewReadonlyColumn7<P, R>(private val prop: KProperty1<AutoOutputItem, SimpleStringProperty>) :
    Callback<TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>, ObservableValue<SimpleStringProperty>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>?): ReadOnlyObjectProperty<SimpleStringProperty> {
        // A null argument throws NullPointerException. A new, unbound wrapper is returned on every
        // call.
        return ReadOnlyObjectWrapper(prop.get(features!!.value))
    }
}
