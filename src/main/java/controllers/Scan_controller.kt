/*
 * Defines two fixed sample devices. Each device sets its own identifier, UDP and TCP ports, RS-232
 * and RS-485 baud rates, address, mode and IP. ScanController adds these same Device objects to
 * its list, so changing an entry there also changes the entry here.
 */
package controllers

import com.rfid.reader.IReader
import models.Device

val fakeDevices = mutableListOf<Device>(
        Device().apply {
            id = "1111111111"
            portUDP = 10001
            portTCP = 10002
            rs232Baud = IReader.Baud.Baud115200
            rs485Baud = IReader.Baud.Baud115200
            address = 10
            equipmentMode = "VR-610"
            ip = "192.168.0.100"
        },
        Device().apply {
            id = "22222222"
            portUDP = 10003
            portTCP = 10004
            rs232Baud = IReader.Baud.Baud9600
            rs485Baud = IReader.Baud.Baud9600
            address = 1
            equipmentMode = "VF-747"
            ip = "192.168.0.110"
        }
)
