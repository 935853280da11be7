/*
 * Reflective reference to Device's isAddedManuallyProperty; get casts the receiver to Device, so
 * any other receiver throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object IsAddedManuallyRef : PropertyReference1Impl(Device::class.java, "isAddedManuallyProperty", "isAddedManuallyProperty()Ljavafx/beans/property/SimpleBooleanProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).isAddedManuallyProperty
    }
}
