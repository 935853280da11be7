package controllers

import com.rfid.reader.IReader

/**
 * Update port filter settings after success
 * @param b success of the call of SetFilter
 * @param controller readerController to access models
 * @param filter filter settings of responding port
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class SetFilterUpdate(private val b: Boolean,
                      private val controller: ReaderController,
                      private val filter: IReader.Filter) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        // A failed SetFilter leaves the filter settings unchanged; only on success does the
        // controller store the new filter.
        if(b) {
            controller.updateFilter(filter)
        }
    }
}
