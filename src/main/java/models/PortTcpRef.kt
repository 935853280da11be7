/*
 * Reflective reference to Device's portTCPProperty; get casts its receiver to Device, so other
 * receivers throw ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object PortTcpRef : PropertyReference1Impl(Device::class.java, "portTCPProperty", "getPortTCPProperty()Ljavafx/beans/property/SimpleIntegerProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).portTCPProperty
    }
}
