/*
 * A singleton property reference that reads writeMemoryProperty from an AccessOption.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

object WriteMemoryRef : PropertyReference1Impl(AccessOption::class.java, "writeMemoryProperty", "getWriteMemoryProperty()Ljavafx/beans/property/SimpleObjectProperty;", 0) {
    /**
     * The receiver is cast, so a null receiver or one of any other type throws.
     */
    override operator fun get(receiver: Any?) = (receiver as AccessOption).writeMemoryProperty
}
