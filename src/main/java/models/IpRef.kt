/*
 * Reflective reference to Device's ipProperty, read by casting the receiver to Device, plus a
 * plain reference to Settings' ipProperty.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object IpRef : PropertyReference1Impl(Device::class.java, "ipProperty", "getIpProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).ipProperty
    }
}

internal val ipRef = Settings::ipProperty
