package views

import controllers.DeviceOperationEvent
import controllers.DeviceOperationType
import controllers.MainController
import controllers.SerialPortController
import javafx.collections.ListChangeListener
import javafx.geometry.Pos
import javafx.scene.image.Image
import javafx.scene.image.ImageView
import javafx.scene.layout.Priority
import javafx.scene.paint.Color
import models.Device
import models.DeviceViewModel
import org.kordamp.ikonli.fontawesome5.FontAwesomeSolid
import org.kordamp.ikonli.javafx.FontIcon
import tornadofx.*

class DeviceTile : Fragment() {

    private val mainController: MainController by inject()
    // The view model is injected, so tiles in the same scope share it; rebinding it from one tile
    // changes the device every view bound to this model shows.
    private val deviceModel: DeviceViewModel by inject()
    private val serialPortController: SerialPortController by inject()

    // Assigned when the root is built; the type listener registered in init reads it only when the
    // type changes later, after that assignment.
    private lateinit var deviceIcon: ImageView

    private val device: Device by param()

    // Added when this tile is selected and removed when another device is selected, so only the
    // selected tile's listener runs initCom when the ports change.
    private val portsListener = ListChangeListener<String> {
        deviceModel.initCom()
    }

    init {
        // The event type is not checked, so a ToTab event also selects its device's tile, the same
        // as Select.
        subscribe<DeviceOperationEvent> {
            // Every tile receives this event. Only the tile for the event's device that is not yet
            // selected rebinds the model; every tile of another device drops its selection.
            if (root.hasPseudoClass("selected") != true && it.device == device) {
                deviceModel.rebind { item = it.device }
                // 更新串口
                deviceModel.initCom()
                // The not-yet-selected check means this adds the listener once per selection, not
                // once for each event about the same device.
                serialPortController.ports.addListener(portsListener)
                root.togglePseudoClass("selected", true)
            } else if (it.device != device) {
                // Removing a listener this tile never added has no effect, so every unselected
                // tile can run this on each event.
                serialPortController.ports.removeListener(portsListener)
                root.togglePseudoClass("selected", false)
            }
        }
        device.typeInternalProperty.onChange {
            deviceIcon.image = Image(device.iconImage())
        }
    }

    override val root = stackpane {
        tooltip().textProperty().bind(device.equipmentModeProperty)
        togglePseudoClass("selected", false)
        setOnMouseClicked {
            // During a double-click the first click has clickCount 1, so an unselected tile fires
            // Select first and then ToTab on the second click. A disconnected device only ever
            // fires Select.
            if (device.connected && it.clickCount >= 2) {
                fire(DeviceOperationEvent(device, DeviceOperationType.ToTab))
                return@setOnMouseClicked
            } else if (!this.hasPseudoClass("selected")) {
                fire(DeviceOperationEvent(device, DeviceOperationType.Select))
                return@setOnMouseClicked
            }
        }
        addClass("device-tile")
        prefWidth = 120.0
        prefHeight = 120.0
        vbox {
            addClass("device-tile-box")
            hbox {
                addClass("device-image-box")
                deviceIcon = imageview(device.iconImage(), false) {
                    fitWidth = 36.0
                    fitHeight = 36.0
                    style { backgroundColor += Color.BLUE }
                }
                label(device.equipmentModeProperty)
            }
            gridpane {
                vgrow = Priority.ALWAYS
                row { label("ID:"); label(device.idProperty) }
                row { label("IP:"); label(device.ipProperty) }
            }
        }
        circle {
            addClass("device-connect-status")
            radius = 8.0
            // Places the status dot in the bottom-right corner, 4 px in from the tile's edges.
            StackpaneConstraint(this).apply {
                marginBottom = 4.0
                marginRight = 4.0
                alignment = Pos.BOTTOM_RIGHT
            }.applyToNode(this)
            // The fill is set only when connectedProperty changes, so no inline fill exists until
            // the first connect or disconnect.
            device.connectedProperty.onChange {
                val color = if (it) Color.GREEN else Color.GREY
                style { fill = color }
            }
        }

        lazyContextmenu {
            // The items depend on device.connected at the time the menu is built: connected
            // devices offer disconnect and open page, disconnected devices offer delete.
            if (device.connected) {
                item(messages["disconnect"], graphic = FontIcon.of(FontAwesomeSolid.CROSS, Color.RED)) {
                    action { mainController.disconnect(device) }
                }
                item(messages["open_device_page"]) {
                    action { fire(DeviceOperationEvent(device, DeviceOperationType.ToTab)) }
                }
            } else {
                item(messages["delete"], graphic = FontIcon.of(FontAwesomeSolid.CROSS, Color.RED)) {
                    action { mainController.removeDevice(device) }
                }
            }
        }
    }
}
