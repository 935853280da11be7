/*
 * After a successful call, writes the ip, port, mask and gateway into the settings model and
 * commits the four properties together.
 */
package controllers

@Suppress("EXPERIMENTAL_API_USAGE")
class SetNetworkParamUpdate(private val success: Boolean,
                            private val controller: ReaderController,
                            private val ip: String,
                            private val port: Int,
                            private val mask: String,
                            private val gateway: String) : () -> Unit {
    /**
     * Update responsible class
     */
    override fun invoke() {
        if (success) {
            controller.settings.ip.value = ip
            controller.settings.port.value = port
            controller.settings.mask.value = mask
            controller.settings.gateway.value = gateway
            // One commit covers all four values and is issued only after every value is set; on
            // failure none of them is touched.
            controller.settings.commit(controller.settings.ip, controller.settings.port, controller.settings.mask, controller.settings.gateway)
        }
    }
}
