/*
 * Copies a UDP report option's enable flag, IP and port into the controller's model and then
 * commits them together; the option must be non-null.
 */
package controllers

import com.rfid.reader.IReader

class UdpReportOptionApplier(private val controller: ReaderController, private val udpReportOption: IReader.UdpReportOption?) : () -> Unit {
    override fun invoke() {
        controller.udpReportOptionModel.enable.value = udpReportOption!!.enable
        controller.udpReportOptionModel.ip.value = udpReportOption.ip
        controller.udpReportOptionModel.port.value = udpReportOption.port
        controller.udpReportOptionModel.commit()
    }
}
