/*
 * Reflective reference to Device's rs485BaudProperty; get casts the receiver to Device, so any
 * other receiver throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object Rs485BaudRef : PropertyReference1Impl(Device::class.java, "rs485BaudProperty", "getRs485BaudProperty()Ljavafx/beans/property/SimpleObjectProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).rs485BaudProperty
    }
}
