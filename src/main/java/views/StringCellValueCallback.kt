/*
 * Fills a string table cell with the value a typed reflected property returns for the row's item.
 */
package views

import javafx.beans.property.ReadOnlyObjectProperty
import javafx.scene.control.TableColumn
import javafx.beans.value.ObservableValue
import javafx.util.Callback

import kotlin.reflect.KProperty1

import models.AutoOutputItem

import javafx.beans.property.ReadOnlyObjectWrapper

class StringCellValueCallback(private val prop: KProperty1<AutoOutputItem, String>) : Callback<TableColumn.CellDataFeatures<AutoOutputItem, String>, ObservableValue<String>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, String>): ReadOnlyObjectProperty<String>{
        // The wrapper is new on each call and holds a snapshot of the string, so the cell does not
        // follow later changes to the item.
        return ReadOnlyObjectWrapper(prop.get(features.value))
    }
}
