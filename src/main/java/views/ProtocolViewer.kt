/*
 * Builds a form where the user pastes a hex packet and sees its decoded fields, and also holds the
 * hex-decoding and command-naming helpers that ProtocolState uses. The input text area's text is
 * bound into ProtocolState.hexDataProperty, so each edit runs ProtocolState's parser. The labels
 * and read-only text areas are bound to its other properties, so they refresh with every parse.
 */
package views

import javafx.scene.control.TextArea
import javafx.scene.layout.AnchorPane
import tornadofx.*

fun Component.cmd2Name(code: Byte) : String {
    // Linear scan of VupCommand; the first entry whose code matches gives "NAME[hex]", and no
    // match gives the localized invalid-command text.
    VupCommand.values().forEach {
        if (code == it.code ) return it.name  + "[" + code.hex + "]"
    }
    return messages["invalid_command"]
}


/**
 * Reads only the first two characters, so callers must pass exactly one pair; "4F" gives 4 * 16 +
 * 15 = 79.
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


/**
 * Expects even length; each pair i, i+1 fills byte i/2, and a non-hex character throws from
 * toDigit.
 */
fun decodeHexString(hexString: String): ByteArray? {
    if (hexString.length % 2 == 1) {
        throw IllegalArgumentException("Invalid hexadecimal String supplied.")
    }

    val bytes = ByteArray(hexString.length / 2)
    for (i in 0 until hexString.length step 2) {
        bytes[i / 2] = hexToByte(hexString.substring(i, i + 2))
    }
    return bytes
}


/**
 * Wraps the byte in a one-element array and reuses the ByteArray hex extension.
 */
val Byte.hex: String
    get() = byteArrayOf(this).hex

class ProtocolViewer : View("Protocol Debug Tool") {
    /**
     * Assigned while root is built, and read later by the clear button's action.
     */
    lateinit var dataArea: TextArea

    val state = ProtocolState()

    override val root = anchorpane {
        addClass("protocol-view")

        gridpane {
            // Pin the grid to the top, left and right edges of the anchor pane
            val c = AnchorPaneConstraint()
            c.topAnchor = 0
            c.leftAnchor = 0
            c.rightAnchor = 0

            c.applyToNode(this)

            row {
                label(messages["protocol_data_title"] + ":")

                dataArea = textarea {
                    minWidth = 400.0
                    maxHeight = 60.0
                    // A one-way bind from the text area into the state, so the state property
                    // cannot be set elsewhere.
                    state.hexDataProperty.bind(textProperty())
                    tag = "data"
                    isWrapText = true
                }

                button("x") {
                    action {
                        // Clearing makes the text empty, and ProtocolState's empty-input branch
                        // then blanks every decoded field.
                        dataArea.clear()
                    }
                }

            }

            row {
                label(messages["type"] + ":")
                label(state.cmdTypeProperty)
            }

            row {
                label(messages["command_code"] + ":")
                label(state.cmdNameProperty)
            }

            row {
                label(messages["request_result"] + ":")
                label(state.requestResultProperty)
            }

            row {
                label("CRC：")
                label(state.crcStrProperty)
            }

            row {
                label(messages["data"] + "(HEX):")
                textarea(state.dataMessageProperty) {
                    minWidth = 400.0
                    maxHeight = 60.0
                    isEditable = false
                    isWrapText = true
                }
            }

            row {
                label(messages["data"] + "(ASCII):")
                textarea(state.asciiProperty) {
                    minWidth = 400.0
                    maxHeight = 60.0
                    isEditable = false
                    isWrapText = true
                }
            }
        }
    }

    init {
        // Replaces the constructor's fixed title with the localized one.
        title = messages["protocol_debug_tool_title"]
    }
}
