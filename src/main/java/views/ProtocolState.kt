/*
 * Parses the hex text held in hexDataProperty as a framed packet and fills the other string
 * properties with its decoded fields. All the work runs in one onChange listener, so every change
 * to the hex text validates again from scratch. Each rejection clears the derived fields and sets
 * dataMessage, blank for empty input and an error text otherwise. A valid packet fills the type,
 * command name, result, CRC, ASCII and hex data.
 */
package views

import javafx.beans.property.SimpleStringProperty
import tornadofx.Component
import tornadofx.format
import tornadofx.get
import tornadofx.getValue
import tornadofx.hex
import tornadofx.onChange
import tornadofx.setValue

class ProtocolState : Component() {
    val hexDataProperty = SimpleStringProperty()
    var hexData by hexDataProperty

    val asciiProperty = SimpleStringProperty()
    var ascii by asciiProperty

    val cmdTypeProperty = SimpleStringProperty()
    var cmdType by cmdTypeProperty

    val dataMessageProperty = SimpleStringProperty()
    var dataMessage by dataMessageProperty

    val requestResultProperty = SimpleStringProperty()
    var requestResult by requestResultProperty


    val cmdNameProperty = SimpleStringProperty()
    var cmdName by cmdNameProperty

    val crcStrProperty = SimpleStringProperty()
    var crcStr by crcStrProperty

    /**
     * Leaves dataMessage alone, because each caller then sets it to blank or to its own error
     * text.
     */
    private fun clearWhenErr() {
        cmdType = ""
        cmdName = ""
        requestResult = ""
        crcStr = ""
        ascii = ""
    }


    init {
        // The listener only reads and writes the properties of this object, so the bound view
        // labels update as each field is assigned.
        hexDataProperty.onChange {
            val bytes: ByteArray? = it?.let {
                if (it.isEmpty()) {
                    clearWhenErr()
                    dataMessage = ""
                    return@onChange
                }
                // Pads odd-length input with a leading zero, so "abc" is decoded as "0abc", and
                // decodeHexString's own odd-length check is never reached from here.
                val paddedHex: String = if (it.length % 2 != 0) "0$it" else it
                try {
                    decodeHexString(paddedHex)
                } catch (e: Exception) {
                    clearWhenErr()
                    dataMessage = messages["msg_invalid_package"]
                    return@onChange
                }
            }

            // Reached only when the new text is null, because let is skipped for null.
            if (bytes == null) {
                clearWhenErr()
                dataMessage = messages["msg_invalid_package"]
                return@onChange
            }

            // Six bytes is the shortest possible frame: boot code, two length bytes, address,
            // command and CRC, with empty data.
            if (bytes.size < 6) {
                clearWhenErr()
                dataMessage = messages["msg_invalid_package"]
                return@onChange
            }

            // Packet layout: boot code, 2-byte length, address, command, data..., crc
            val bootCode = bytes[0]
            // Masks both bytes before shifting so the length reads as unsigned: 0x01 0x02 gives
            // 258, not a negative value.
            val len = ((bytes[1].toInt() and 0xFF) shl 8) + (bytes[2].toInt() and 0xFF)
            val addr = bytes[3]
            val cmd = bytes[4]
            val data = bytes.slice(5 until bytes.size - 1)
            val crc = bytes[bytes.size - 1]

            val realTotal = bytes.size
            // The length field counts every byte after the first three. A 6-byte frame must
            // therefore carry length 3, because 3 + 3 = 6.
            val computedTotal = len + 3

            if (realTotal != computedTotal) {
                clearWhenErr()
                dataMessage = messages.format("msg_packet_len_not_valid", realTotal, computedTotal)
                return@onChange
            }

            // Only these four boot codes are accepted; any other fails here before any field is
            // set.
            if (bootCode != 0x40.toByte() && bootCode != 0xf0.toByte() && bootCode != 0xf1.toByte() && bootCode != 0xf4.toByte()) {
                clearWhenErr()
                dataMessage = messages.format("msg_not_valid_bootcode", bytes[0].hex)
                return@onChange
            }

            if (bootCode == 0x40.toByte()) {
                cmdType = messages["request_package"]
                requestResult = "N/A"
            }

            if (bootCode == 0xf0.toByte()) {
                cmdType = messages["response_package"]
                requestResult = messages["success"]
            }

            if (bootCode == 0xf4.toByte()) {
                cmdType = messages["response_package"]
                // Takes the byte at index 5 as the failure code, which is the first data byte, or
                // the CRC when there is no data.
                requestResult = messages.format("msg_protocol_fail", bytes[5].hex)
            }

            // Set for every accepted boot code; the 0xf1 branch below then overwrites it.
            cmdName = cmd2Name(cmd)

            if (bootCode == 0xf1.toByte()) {
                cmdType = messages["notify_package"]
                requestResult = "N/A"
                // Byte.toString gives signed decimal, so a command byte of 0x81 shows as "-127".
                cmdName = cmd.toString()
            }


            crcStr = crc.hex
            // Decodes the data bytes as UTF-8; bytes that are not valid UTF-8 become replacement
            // characters.
            ascii = data.toByteArray().toString(Charsets.UTF_8)
            dataMessage = data.toByteArray().hex
        }
    }
}
