/*
 * Forwards a reader time result; the time update is queued on the FX thread, and the caller's
 * callback may run before it applies.
 */
package controllers

import java.util.Date
import tornadofx.runLater

class TimeCallback(
    private val callback: (Boolean, Date?, String) -> Unit,
    private val controller: ReaderController
) : (Boolean, Date?, String) -> Unit {


    override fun invoke(success: Boolean, date: Date?, message: String) {
        runLater(TimeUpdate(success, controller, date))
        callback(success, date, message)
    }

}
