/*
 * Passes each change of a check menu item's selected state to IReader.setDebug as both arguments.
 */
package views

import com.rfid.reader.IReader
import javafx.scene.control.CheckMenuItem
import tornadofx.onChange

/**
 * 调试模式
 *
 */
internal object DebugItemInit : (CheckMenuItem) -> Unit {
    override fun invoke(item: CheckMenuItem) {
        item.selectedProperty().onChange {
            IReader.setDebug(it, it)
        }
    }
}
