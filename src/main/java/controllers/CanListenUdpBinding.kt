/*
 * Returns true only when the configured report IP is among this machine's local hosts and the
 * report protocol is UDP; the argument is ignored.
 */
package controllers

import com.rfid.reader.IReader
import javafx.beans.property.SimpleStringProperty
import models.Settings
import util.listLocalHosts

class CanListenUdpBinding(private val controller: ReaderController) : (SimpleStringProperty) -> Boolean {
    override fun invoke(booleanBinding: SimpleStringProperty): Boolean {
        return controller.settings.item.reportNetIPProperty.value in listLocalHosts() && controller.settings.item.reportNetProtocolProperty.value == IReader.TransportProtoType.udp
    }
}
