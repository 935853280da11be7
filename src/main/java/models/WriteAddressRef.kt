/*
 * A singleton property reference that reads writeAddressProperty from an AccessOption.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

object WriteAddressRef : PropertyReference1Impl(AccessOption::class.java, "writeAddressProperty", "getWriteAddressProperty()Ljavafx/beans/property/SimpleIntegerProperty;", 0) {
    /**
     * The receiver is cast, so a null receiver or one of any other type throws.
     */
    override operator fun get(receiver: Any?) = (receiver as AccessOption).writeAddressProperty
}
