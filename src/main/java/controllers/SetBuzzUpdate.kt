package controllers

/**
 * Update buzz status of model after success
 * @param b success of the call of setBuzz
 * @param controller readerController to access models
 * @param enable new buzz status
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class SetBuzzUpdate(private val b: Boolean,
                    private val controller: ReaderController,
                    private val enable: Boolean) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        // Skipped when setBuzz failed, so the stored buzz status only ever holds a value the
        // reader accepted.
        if(b) {
            controller.settings.buzzStatus.value = enable
            controller.settings.commit(controller.settings.buzzStatus)
        }
    }
}
