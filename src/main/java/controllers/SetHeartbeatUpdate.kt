/*
 * Applies the heartbeat data, enable flag and interval to the settings model after a successful
 * call, then forwards the original result to the base callback.
 */
package controllers

@Suppress("EXPERIMENTAL_API_USAGE")
class SetHeartbeatUpdate(private val b: Boolean,
                         private val controller: ReaderController,
                         private val data: String,
                         private val enable: Boolean,
                         private val interval: Int,
                         private val callback: (Boolean, Void?, String) -> Unit,
                         private val v: Void?,
                         private val s: String) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        if(b) {
            controller.settings.heartbeatData.value = data
            controller.settings.heartbeatEnable.value = enable
            controller.settings.heartbeatInterval.value = interval

            // Commits the three properties together, and only after all of them are set.
            controller.settings.commit(controller.settings.heartbeatData, controller.settings.heartbeatEnable, controller.settings.heartbeatInterval)
        }
        // Runs even when b is false, so failures still reach the callback with their message.
        callback(b, v, s)
    }
}
