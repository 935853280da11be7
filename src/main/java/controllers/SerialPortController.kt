/*
 * Keeps an observable list of serial port system names. The list is filled on construction and
 * replaced each time listPorts runs.
 */
package controllers

import com.fazecast.jSerialComm.SerialPort
import tornadofx.Controller
import tornadofx.asObservable

class SerialPortController : Controller() {
    val ports = mutableListOf<String>().asObservable()

    init {
        listPorts()
    }

    fun listPorts() {
        val commPorts = SerialPort.getCommPorts()
        ports.setAll(commPorts.map { it.systemPortName }.toList())
    }
}
