/*
 * A single shared reference to AccessOption.lockTypeProperty, which is a SimpleObjectProperty. Any
 * receiver that is not an AccessOption throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object LockTypePropertyRef : PropertyReference1Impl(AccessOption::class.java, "lockTypeProperty", "getLockTypeProperty()Ljavafx/beans/property/SimpleObjectProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccessOption).lockTypeProperty
    }

}
