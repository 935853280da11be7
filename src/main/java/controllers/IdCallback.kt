/*
 * Wraps an ID result callback: on success the ID, null included, is stored and committed on the
 * JavaFX thread, and the result is forwarded at once.
 */
package controllers

import tornadofx.runLater

class IdCallback(private val callback: (success: Boolean, value: String?, error: String) -> Unit, private val controller: ReaderController) : ((Boolean, String?, String) -> Unit) {
  override fun invoke(boolean : Boolean, id : String?, error : String) {
    runLater {
      if (boolean) {
        controller.settings.id.value = id
        controller.settings.commit(controller.settings.id)
      }
    }

    callback(boolean, id, error)
  }
}
