/*
 * Reflective reference to Device's connectTypeProperty; get casts the receiver to Device, so any
 * other receiver throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectTypeRef : PropertyReference1Impl(Device::class.java, "connectTypeProperty", "getConnectTypeProperty()Ljavafx/beans/property/SimpleObjectProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).connectTypeProperty
    }
}
