/*
 * Builder functions that create a ControlsFX PropertySheet, set or bind its display mode, attach
 * it to the receiver through addChildIfPossible, then run op on the sheet and return it. The
 * overloads differ in where the items come from (an empty sheet, a given list, or properties read
 * from a bean) and in whether mode is a fixed value or a Property. In every overload the sheet is
 * attached before op runs, so op configures a sheet that already has its parent.
 */
package tornadofx.controlsfx

import javafx.beans.property.Property
import javafx.collections.ObservableList
import javafx.event.EventTarget
import org.controlsfx.control.PropertySheet
import org.controlsfx.property.BeanPropertyUtils
import tornadofx.addChildIfPossible

fun EventTarget.propertysheet(mode: PropertySheet.Mode = PropertySheet.Mode.NAME, op: PropertySheet.() -> Unit = {}): PropertySheet {
    val sheet = PropertySheet()
    sheet.mode = mode
    addChildIfPossible(sheet)
    // Runs after attachment and after the mode is set, so op can override the fixed mode set just
    // above.
    sheet.op()
    return sheet
}

fun EventTarget.propertysheet(mode: PropertySheet.Mode = PropertySheet.Mode.NAME, items: ObservableList<PropertySheet.Item>, op: PropertySheet.() -> Unit = {}): PropertySheet {
    val sheet = PropertySheet(items)
    sheet.mode = mode
    addChildIfPossible(sheet)
    sheet.op()
    return sheet
}

fun EventTarget.propertysheet(bean: Any, mode: PropertySheet.Mode = PropertySheet.Mode.NAME, op: PropertySheet.() -> Unit = {}): PropertySheet {
    // Builds the sheet's items from the bean's properties, so the caller does not supply the list.
    val items = BeanPropertyUtils.getProperties(bean)
    val sheet = PropertySheet(items)
    sheet.mode = mode
    addChildIfPossible(sheet)
    sheet.op()
    return sheet
}

fun EventTarget.propertysheet(mode: Property<PropertySheet.Mode>, op: PropertySheet.() -> Unit = {}): PropertySheet {
    val sheet = PropertySheet()
    // Binding makes the sheet's mode follow the given property; a direct set of sheet.mode inside
    // op would throw, as JavaFX forbids setting a bound property.
    sheet.modeProperty().bind(mode)
    addChildIfPossible(sheet)
    sheet.op()
    return sheet
}

fun EventTarget.propertysheet(mode: Property<PropertySheet.Mode>,items: ObservableList<PropertySheet.Item>, op: PropertySheet.() -> Unit = {}): PropertySheet {
    val sheet = PropertySheet(items)
    sheet.modeProperty().bind(mode)
    addChildIfPossible(sheet)
    sheet.op()
    return sheet
}

fun EventTarget.propertysheet(bean: Any, mode: Property<PropertySheet.Mode>,op: PropertySheet.() -> Unit = {}): PropertySheet {
    val items = BeanPropertyUtils.getProperties(bean)
    val sheet = PropertySheet(items)
    sheet.modeProperty().bind(mode)
    addChildIfPossible(sheet)
    sheet.op()
    return sheet
}
