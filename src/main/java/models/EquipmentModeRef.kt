/*
 * Reflective reference to Device's equipmentModeProperty, read by casting the receiver to Device,
 * plus a plain reference to the Settings member of the same name.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object EquipmentModeRef : PropertyReference1Impl(Device::class.java, "equipmentModeProperty", "getEquipmentModeProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Device).equipmentModeProperty
    }
}

internal val equipmentModeRef = Settings::equipmentModeProperty
