package views

import tornadofx.Component
import tornadofx.get
import tornadofx.hex

/**
 * Returns the first VupCommand whose code matches, with the code in hex in brackets.
 */
fun Component.cmd2Name(code: Byte) : String {
    VupCommand.values().forEach {
        if (code == it.code ) return it.name  + "[" + code.hex + "]"
    }
    return messages["invalid_command"]
}


/**
 * Reads only the first two characters, e.g. "a5" gives 165, which is stored as byte -91.
 */
fun hexToByte(hexString: String): Byte {
    val firstDigit = toDigit(hexString[0])
    val secondDigit = toDigit(hexString[1])
    return ((firstDigit shl 4) + secondDigit).toByte()
}

private fun toDigit(hexChar: Char): Int {
    val digit = Character.digit(hexChar, 16)
    if (digit == -1) {
        throw IllegalArgumentException("Invalid Hexadecimal Character: $hexChar")
    }
    return digit
}


fun decodeHexString(hexString: String): ByteArray? {
    // Odd lengths are rejected here, so callers must pad first.
    if (hexString.length % 2 == 1) {
        throw IllegalArgumentException("Invalid hexadecimal String supplied.")
    }

    val bytes = ByteArray(hexString.length / 2)
    for (i in 0 until hexString.length step 2) {
        bytes[i / 2] = hexToByte(hexString.substring(i, i + 2))
    }
    return bytes
}


val Byte.hex: String
    get() = byteArrayOf(this).hex
