/*
 * Wraps an antenna-list callback and converts the reader's bytes to integers; on success the
 * settings list is replaced and committed on the JavaFX thread.
 */
package controllers

import tornadofx.runLater

class InventoryAntsCallback(private val callback: (success: Boolean, value: List<Int>?, error: String) -> Unit, private val controller: ReaderController) : ((Boolean, ByteArray?, String) -> Unit) {
  override fun invoke(boolean: Boolean, antennas : ByteArray?, error : String) {
    runLater {
      if (boolean && antennas != null) {
        // toInt sign-extends, so a byte of 0x80 becomes -128.
        controller.settings.inventoryAnts.setAll(antennas.map { it.toInt() })
        controller.settings.commit(controller.settings.inventoryAnts)
      }
    }

    callback(boolean, antennas?.map { it.toInt() }, error)
  }
}
