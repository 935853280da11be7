/*
 * A singleton property reference that reads writeDataProperty from an AccessOption.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

object WriteDataRef : PropertyReference1Impl(AccessOption::class.java, "writeDataProperty", "getWriteDataProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    /**
     * The receiver is cast, so a null receiver or one of any other type throws.
     */
    override operator fun get(receiver: Any?) = (receiver as AccessOption).writeDataProperty
}
