/*
 * Reflective reference to Device's connectedProperty; get casts the receiver to Device, so any
 * other receiver throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectedRef : PropertyReference1Impl(Device::class.java, "connectedProperty", "getConnectedProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).connectedProperty
    }
}
