/*
 * A single shared reference to AccessOption.readLenProperty, which is a SimpleIntegerProperty. Any
 * receiver that is not an AccessOption throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ReadLenPropertyRef : PropertyReference1Impl(AccessOption::class.java, "readLenProperty", "getReadLenProperty()Ljavafx/beans/property/SimpleIntegerProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccessOption).readLenProperty
    }

}
