/*
 * Adapts a StringConverter into a plain function from any value to its display text, so it can be
 * passed wherever a (Any?) -> String? is expected.
 */
package views

import javafx.beans.value.ObservableValue
import javafx.scene.Node
import javafx.scene.control.Label
import javafx.util.StringConverter

private class ConvertedLabelText(private val converter: StringConverter<Any>,
                                 private val observable: ObservableValue<*>?,
                                 private val graphicProperty: ObservableValue<Node>?,
                                 private val op: Label.() -> Unit) : (Any?) -> String? {

    override fun invoke(value: Any?): String? {
        return converter.toString(value)
    }
}
