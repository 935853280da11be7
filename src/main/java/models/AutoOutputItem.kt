/*
 * Holds one row of reader output as JavaFX properties, each paired with a Kotlin var delegated
 * through TornadoFX getValue/setValue, so assigning the var updates the property and anything
 * bound to it.
 */
package models

import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleStringProperty
import tornadofx.getValue
import tornadofx.setValue

class AutoOutputItem {
    val AntProperty = SimpleIntegerProperty(0)
    var Ant: Int by AntProperty

    /**
     * The string vars are nullable because a SimpleStringProperty can hold null, even though each
     * one starts as an empty string.
     */
    val IPProperty = SimpleStringProperty("")
    var IP: String? by IPProperty
    val EPCProperty = SimpleStringProperty("")
    var EPC: String? by EPCProperty
    val TIDProperty = SimpleStringProperty("")
    var TID: String? by TIDProperty
    val USERProperty = SimpleStringProperty("")
    var USER: String? by USERProperty
    val IDProperty = SimpleStringProperty("")
    var ID: String? by IDProperty
    val RSSIProperty = SimpleIntegerProperty(0)
    var RSSI: Int by RSSIProperty
    val TSProperty = SimpleIntegerProperty(0)
    var TS: Int by TSProperty
    val TagTypeProperty = SimpleIntegerProperty(0)
    var TagType: Int by TagTypeProperty
    val Custom1Property = SimpleStringProperty("")
    var Custom1: String? by Custom1Property
    val Custom2Property = SimpleStringProperty("")
    var Custom2: String? by Custom2Property
    val Custom3Property = SimpleStringProperty("")
    var Custom3: String? by Custom3Property
    val Custom4Property = SimpleStringProperty("")
    var Custom4: String? by Custom4Property
    val Custom0Property = SimpleStringProperty("")
    var Custom0: String? by Custom0Property
    /**
     * Integer properties such as readCount start at 0 and change only when a caller assigns the
     * var or the property.
     */
    val readCountProperty = SimpleIntegerProperty(0)
    var readCount: Int by readCountProperty
}
