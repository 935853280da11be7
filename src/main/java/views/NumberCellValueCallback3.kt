/*
 * Fills a numeric table cell by calling a reflected property getter on the row's item and casting
 * the result to ObservableValue<Number>.
 */
package views

import javafx.beans.value.ObservableValue
import javafx.scene.control.TableColumn
import javafx.util.Callback

import kotlin.reflect.KProperty1

import models.AutoOutputItem

class NumberCellValueCallback3(private val prop: KProperty1<*, *>) : Callback<TableColumn.CellDataFeatures<AutoOutputItem, Number>, ObservableValue<Number>> {
    override fun call(features: TableColumn.CellDataFeatures<AutoOutputItem, Number>): ObservableValue<Number>{
        // The cast is unchecked, so a getter that returns a non-observable value fails here with
        // ClassCastException.
        return prop.call(features.value) as ObservableValue<Number>
    }

}
