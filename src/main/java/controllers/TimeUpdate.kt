/*
 * On success stores the date, even null, in the time setting and commits only that property.
 */
package controllers

import java.util.Date

class TimeUpdate(
    private val success: Boolean,
    private val controller: ReaderController,
    private val date: Date?
) : () -> Unit {
    override fun invoke() {
        if (success) {
            controller.settings.time.value = date
            controller.settings.commit(controller.settings.time)
        }
    }
}
