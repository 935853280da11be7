/*
 * Zero-argument callback that only forwards to the controller's initUdpReportOption.
 */
package controllers

class InitUdpReportOption(private val controller: ReaderController) : () -> Unit {
    override fun invoke() {
        controller.initUdpReportOption()
    }
}
