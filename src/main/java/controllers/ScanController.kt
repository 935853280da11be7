/*
 * Holds observable scan state: a device list that gets the fakeDevices entries on construction,
 * connection flags and port names for RS-232 and RS-485, and a scanning flag.
 */
package controllers

import javafx.beans.property.SimpleBooleanProperty
import javafx.beans.property.SimpleStringProperty
import models.Device
import tornadofx.Controller
import tornadofx.asObservable

class ScanController : Controller() {
    val devices = mutableListOf<Device>().asObservable()

    var rs232Connected = SimpleBooleanProperty(false)
    var rs485Connected = SimpleBooleanProperty(false)
    var rs232Com = SimpleStringProperty("")
    var rs485Com = SimpleStringProperty("")

    val scanning = SimpleBooleanProperty(false)

    init {
        devices.addAll(fakeDevices)
    }
}
