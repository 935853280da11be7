/*
 * Forwards a filter result to the wrapped callback and, on success with a non-null filter, hands
 * the filter to the controller's updateFilter on the JavaFX thread.
 */
package controllers

import com.rfid.reader.IReader.Filter
import tornadofx.runLater

class FilterCallback(private val callback: (success: Boolean, value: Filter?, error: String) -> Unit, private val controller: ReaderController) : ((Boolean, Filter?, String) -> Unit) {
  override fun invoke(boolean : Boolean, filter : Filter?, error : String) {
    runLater {
      if (boolean && filter != null) {
        controller.updateFilter(filter)
      }
    }

    callback(boolean, filter, error)
  }
}
