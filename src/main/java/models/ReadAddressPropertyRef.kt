/*
 * A single shared reference to AccessOption.readAddressProperty, which is a SimpleIntegerProperty.
 * Any receiver that is not an AccessOption throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ReadAddressPropertyRef : PropertyReference1Impl(AccessOption::class.java, "readAddressProperty", "getReadAddressProperty()Ljavafx/beans/property/SimpleIntegerProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccessOption).readAddressProperty
    }

}
