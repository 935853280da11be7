package views.settings

import tornadofx.runLater

class AutoModeSettingSetWgCallback(private val autoModeSetting: AutoModeSetting) :
    (Boolean, Void?, String) -> Unit {
    /**
     * Set returns no value, so only the success flag and message are forwarded to the FX thread.
     */
    override fun invoke(
        b: Boolean,
        result: Void?,
        s: String
    ) {
        runLater(
            AutoModeSettingSetWgNotify(
                b,
                autoModeSetting,
                s
            )
        )
    }
}
