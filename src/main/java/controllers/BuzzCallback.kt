/*
 * Wraps a result callback so that, on success, the buzz setting is stored and committed on the
 * JavaFX thread before the result is forwarded unchanged.
 */
package controllers

import tornadofx.runLater

class BuzzCallback(private val callback: (success: Boolean, value: Boolean?, error: String) -> Unit, private val controller: ReaderController) : ((Boolean, Boolean?, String) -> Unit) {
  override fun invoke(boolean : Boolean, buzzEnabled : Boolean?, error : String) {
    runLater {
      if (boolean) {
        controller.settings.buzzStatus.value = buzzEnabled
        controller.settings.commit(controller.settings.buzzStatus)
      }
    }

    // Runs immediately, usually before the queued settings update.
    callback(boolean, buzzEnabled, error)
  }
}
