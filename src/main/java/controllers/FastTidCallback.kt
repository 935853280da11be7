/*
 * Wraps a result callback so that, on success, the fast TID flag is stored and committed on the
 * JavaFX thread; the result is forwarded unchanged.
 */
package controllers

import tornadofx.runLater

class FastTidCallback(private val callback: (success: Boolean, value: Boolean?, error: String) -> Unit, private val controller: ReaderController) : ((Boolean, Boolean?, String) -> Unit) {
  override fun invoke(boolean : Boolean, fastTidEnabled : Boolean?, error : String) {
    runLater {
      // A failed result leaves the stored flag as it was.
      if (boolean) {
        controller.settings.isFastTIDEnabled.value = fastTidEnabled
        controller.settings.commit(controller.settings.isFastTIDEnabled)
      }
    }

    callback(boolean, fastTidEnabled, error)
  }
}
