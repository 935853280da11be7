/*
 * Builds a device connection screen with a right-click menu and a split pane. The menu adds a
 * device by hand or removes devices that are not connected. The left side shows one DeviceTile per
 * entry in mainController.scannedDevices, and the right side stacks a hint label under a
 * ConnectPane. The ConnectPane area appears once a DeviceOperationEvent has set deviceSelected and
 * the scanned list is non-empty.
 */
package views

import controllers.DeviceOperationEvent
import controllers.MainController
import javafx.beans.property.SimpleBooleanProperty
import javafx.scene.control.ContextMenu
import javafx.scene.input.MouseEvent
import javafx.scene.layout.Priority
import org.kordamp.ikonli.fontawesome5.FontAwesomeRegular
import org.kordamp.ikonli.fontawesome5.FontAwesomeSolid
import org.kordamp.ikonli.javafx.FontIcon
import tornadofx.View
import tornadofx.action
import tornadofx.addClass
import tornadofx.anchorpane
import tornadofx.anchorpaneConstraints
import tornadofx.bindChildren
import tornadofx.contextmenu
import tornadofx.find
import tornadofx.flowpane
import tornadofx.get
import tornadofx.item
import tornadofx.label
import tornadofx.scrollpane
import tornadofx.sizeProperty
import tornadofx.splitpane
import tornadofx.splitpaneConstraints
import tornadofx.stackpane
import tornadofx.vbox
import tornadofx.vgrow
import tornadofx.visibleWhen

class ConnectPage: View() {

    private val mainController : MainController by inject()
    private lateinit var cm : ContextMenu

    /**
     * Starts false and is only ever set to true by the subscription below; nothing here resets it,
     * so after the first event visibility depends only on the list size.
     */
    internal val deviceSelected = SimpleBooleanProperty(false)

    init {
        subscribe<DeviceOperationEvent> {
            deviceSelected.value = true
        }
    }

    override val root = vbox { }

    override fun onDock() {
        super.onDock()
        // The title is set on every dock, before the early return.
        title = messages["connect_page_title"]
        // The content is built on the first dock only.
        if (::cm.isInitialized) return
        cm = root.contextmenu {
            item(messages["add_device_manual"], graphic = (FontIcon.of(FontAwesomeSolid.PLUS_CIRCLE))) {
                action {
                    mainController.addNewManual()
                }
            }
            item(messages["remove_all_not_connected"], graphic = (FontIcon.of(FontAwesomeRegular.TRASH_ALT))) {
                action {
                    mainController.removeUnconnectedDevice()
                }
            }
        }
        // An event filter runs in the capture phase, so a click anywhere in the page closes an
        // open menu before any child sees the event.
        root.addEventFilter(MouseEvent.MOUSE_CLICKED){
            if(cm.isShowing)
                cm.hide()
        }
        root.splitpane {
            vgrow = Priority.ALWAYS

            anchorpane {
                scrollpane {
                    isFitToWidth = true
                    anchorpaneConstraints {
                        topAnchor = 0
                        leftAnchor = 0
                        rightAnchor = 0
                        bottomAnchor = 0
                    }
                    flowpane {
                        addClass("device-list")

                        // The flow pane's children follow the observable list; each device is
                        // passed to find as the "device" parameter, and the tile's root becomes
                        // the child.
                        bindChildren(mainController.scannedDevices) { device ->
                            find<DeviceTile>(mapOf("device" to device)).root
                        }
                    }
                }
            }
            stackpane {
                splitpaneConstraints {
                    // With this false, resizing the window grows only the device list, while the
                    // detail side keeps its width.
                    isResizableWithParent = false
                }

                // The label lies beneath the scroll pane in the stack, so it shows whenever the
                // scroll pane is hidden.
                label(messages["device_not_select_hint"])

                scrollpane {
                    isFitToWidth = true
                    isFitToHeight = true
                    add<ConnectPane> {
                        // applies to the enclosing scroll pane, not the ConnectPane
                        visibleWhen(
                            deviceSelected
                                .and(mainController.scannedDevices.sizeProperty.greaterThan(0))
                        )
                    }
                }
            }
            // The first value puts the divider at 70% of the width, so the tile list gets the
            // larger share at start.
            setDividerPositions(0.70, 0.30)
        }
    }
}
