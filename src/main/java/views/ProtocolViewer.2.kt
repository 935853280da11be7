package views

import javafx.scene.control.TextArea
import javafx.scene.layout.AnchorPane
import tornadofx.*

class ProtocolViewer : View("Protocol Debug Tool") {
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

                // Kept in a field so the clear button's action can reach this text area; it is
                // assigned while root is built.
                dataArea = textarea {
                    minWidth = 400.0
                    maxHeight = 60.0
                    // One-way binding: the state follows whatever is typed here, and setting
                    // hexDataProperty directly throws while it stays bound.
                    state.hexDataProperty.bind(textProperty())
                    tag = "data"
                    isWrapText = true
                }

                button("x") {
                    action {
                        // Clearing the text also empties hexDataProperty through the binding
                        // above.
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
                // Display-only output of state, so it is not editable.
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
