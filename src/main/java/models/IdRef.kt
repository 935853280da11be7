/*
 * Reflective reference to Device's idProperty, read by casting the receiver to Device, plus a
 * plain reference to Settings' idProperty.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object IdRef : PropertyReference1Impl(Device::class.java, "idProperty", "getIdProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).idProperty
    }
}

internal val idRef = Settings::idProperty
