/*
 * Fills a table cell by reading a SimpleStringProperty from the row's item through a typed
 * reflected property; the property object itself becomes the cell value.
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

class StringPropertyCellValueCallback1(private val prop: KProperty1<AutoOutputItem, SimpleStringProperty>) : Callback<TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>, ObservableValue<SimpleStringProperty>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, SimpleStringProperty>): ReadOnlyObjectProperty<SimpleStringProperty>{
        // Each call builds a fresh wrapper around the property object rather than around its text,
        // so when the text changes the cell's value is still the same object.
        return ReadOnlyObjectWrapper(prop.get(features.value))
    }

}
