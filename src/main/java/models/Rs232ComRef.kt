/*
 * Reflective reference to Device's rs232ComProperty; get casts its receiver to Device, so other
 * receivers throw ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object Rs232ComRef : PropertyReference1Impl(Device::class.java, "rs232ComProperty", "getRs232ComProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).rs232ComProperty
    }
}
