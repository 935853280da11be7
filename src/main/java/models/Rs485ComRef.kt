/*
 * Reflective reference to Device's rs485ComProperty; get casts its receiver to Device, so other
 * receivers throw ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object Rs485ComRef : PropertyReference1Impl(Device::class.java, "rs485ComProperty", "getRs485ComProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).rs485ComProperty
    }
}
