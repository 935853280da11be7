package controllers

import com.rfid.reader.IReader

/**
 * Update port filter settings after success
 * @param success whether the call of SetFilter succeeded
 * @param controller readerController to access models
 * @param filter filter settings of responding port
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class SetFilterUpdate(private val success: Boolean,
                      private val controller: ReaderController,
                      private val filter: IReader.Filter) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        // A failed SetFilter leaves the filter settings unchanged; only on success does the
        // controller store the new filter.
        if(success) {
            controller.updateFilter(filter)
        }
    }
}
