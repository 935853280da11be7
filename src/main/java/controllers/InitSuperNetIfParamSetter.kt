/*
 * Copies the SuperNet parameters into the device. The single port feeds both TCP and UDP, and a
 * null param leaves ip null and both ports at 0.
 */
package controllers

internal class InitSuperNetIfParamSetter(
    private val readerController: ReaderController,
    private val param: com.rfid.reader.IReader.SuperNetIFParam?
) : Function0<Unit> {
    override fun invoke() {
        readerController.device.ip = param?.ip
        readerController.device.portTCP = param?.port ?: 0
        readerController.device.portUDP = param?.port ?: 0
    }
}
