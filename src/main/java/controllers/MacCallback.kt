/*
 * Wraps a MAC result callback: on success the MAC, null included, is stored and committed on the
 * JavaFX thread, and the result is forwarded at once.
 */
package controllers

import tornadofx.runLater

class MacCallback(private val callback: (success: Boolean, value: String?, error: String) -> Unit, private val controller: ReaderController) : ((Boolean, String?, String) -> Unit) {
  override fun invoke(boolean : Boolean, mac : String?, error : String) {
    runLater {
      if (boolean) {
        controller.settings.mac.value = mac
        controller.settings.commit(controller.settings.mac)
      }
    }

    callback(boolean, mac, error)
  }
}
