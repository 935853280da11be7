/*
 * Extension helpers for JavaFX and TornadoFX views: swapping a child node in place, binding
 * visibility, adding toggle buttons and row-number columns, and opening a preferences node. It
 * also has string helpers that check date text and hex text and turn hex into bytes, plus
 * resource-bundle title formatting. Each function stands alone and no state is shared.
 */
package util

import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.ResourceBundle
import java.util.prefs.Preferences
import javafx.beans.property.ReadOnlyObjectWrapper
import javafx.beans.value.ObservableValue
import javafx.scene.Node
import javafx.scene.control.TableColumn
import javafx.scene.control.TableView
import javafx.scene.control.ToggleButton
import javafx.scene.layout.Pane
import org.controlsfx.control.SegmentedButton
import tornadofx.App
import tornadofx.FX
import tornadofx.Fragment
import tornadofx.UIComponent
import tornadofx.View
import tornadofx.addColumnInternal
import tornadofx.cleanBind
import tornadofx.get
import tornadofx.plusAssign
import tornadofx.togglebutton
import tornadofx.visibleWhen

fun Pane.replaceWith(oldNode: Node, newNode: Node) {
    // The new node goes in at the old node's index before the old one is removed, so it keeps the
    // same position; if the old node is not a child, nothing changes.
    val idx = children.indexOf(oldNode)
    if (idx == -1) return
    children.add(idx, newNode)
    children.remove(oldNode)
}

fun <T : View> T.visibleWhen(predicate: ObservableValue<Boolean>): T {
    root.visibleProperty().cleanBind(predicate)
    return this
}

fun <T : Fragment> T.visibleWhen(predicate: ObservableValue<Boolean>): T {
    root.visibleProperty().cleanBind(predicate)
    return this
}

fun SegmentedButton.togglebutton(
    text: String? = null,
    selectFirst: Boolean = true,
    value: Any? = null,
    op: ToggleButton.() -> Unit = {}
) {
    // The created button joins this control's own toggleGroup and is appended to its buttons.
    this += this.togglebutton(text, toggleGroup, selectFirst, value, op)
}

fun String?.isValidDateString(format: String): Boolean {
    return try {
        this ?: return false
        val f = SimpleDateFormat(format)
        // Null input returns false before parsing, and any parse failure gives false; parse may
        // stop before the end of the text, so trailing extra characters can still pass.
        f.parse(this.trim())
        true
    } catch (_: Throwable) {
        false
    }
}

val String.hexByteArray: ByteArray
    get() {
        var hex = this
        // odd-length input gets a leading zero so every byte has two digits
        if (hex.length % 2 != 0) {
            hex = "0$hex"
        }
        val bytes = mutableListOf<Byte>()
        // For example "abc" becomes "0abc", which gives 0x0A and 0xBC; "ff" wraps to -1, and a
        // non-hex pair throws.
        for (i in hex.indices step 2) {
            val s = hex.substring(i, i + 2)
            val b = s.toInt(16).toByte()
            bytes += b
        }
        return bytes.toByteArray()
    }

val String.isHex: Boolean
    get() {
        val re = "[0123456789abcdefABCDEF]+".toRegex()
        // The whole string must match, with at least one hex digit.
        return re.matches(this)
    }

inline fun <S> TableView<S>.lineNumberColumn(title: String, op: (TableColumn<S, Number>.() -> Unit) = {}): TableColumn<S, Number> {
    val column = TableColumn<S, Number>(title)
    // The shown number is the index plus one, so the first row shows 1; indexOf finds the first
    // equal item, so duplicate items show the same number.
    column.setCellValueFactory { ReadOnlyObjectWrapper<Number>(items.indexOf(it.value) + 1) }
    addColumnInternal(column)
    op(column)
    return column
}

fun App.preferences(nodename: String? = null, op: Preferences.() -> Unit) {
    // A given name opens that node under the user root; otherwise the package node of the running
    // App class is used, and !! throws if no application is registered for the scope.
    val node = if (nodename != null) {
        Preferences.userRoot().node(nodename)
    } else {
        FX.getApplication(scope)!!::class.java.let {
            Preferences.userNodeForPackage(it)
        }
    }
    op(node)
}

fun ResourceBundle.title(key: String, withColon: Boolean = true): String {
    // The bundle text's {0} is filled with ":" or "", so "Name{0}" becomes "Name:".
    return MessageFormat(get(key), locale).format(arrayOf(if (withColon) ":" else ""))
}

fun UIComponent.visibleWhen(predicate: ObservableValue<Boolean>): UIComponent {
    root.visibleWhen(predicate)
    return this
}

/**
 * Reads the byte as 0..255, so -1 becomes 255.
 */
fun Byte.unSignedByte(): Int = toUByte().toInt()
