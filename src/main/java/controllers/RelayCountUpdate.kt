/*
 * Writes the count, which may be null, into relayStatusModel and commits that whole model.
 */
package controllers

class RelayCountUpdate(
    private val controller: ReaderController,
    private val count: Int?
) : () -> Unit {


    override fun invoke() {
        controller.settings.relayStatusModel.count.value = count
        controller.settings.relayStatusModel.commit()
    }
}
