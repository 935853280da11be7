/*
 * Reflective reference to Device's rs232BaudProperty; get casts the receiver to Device, so any
 * other receiver throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object Rs232BaudRef : PropertyReference1Impl(Device::class.java, "rs232BaudProperty", "getRs232BaudProperty()Ljavafx/beans/property/SimpleObjectProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).rs232BaudProperty
    }
}
