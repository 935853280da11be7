/*
 * A single shared reference to AccessOption.lockMemoryProperty, which is a SimpleObjectProperty.
 * Any receiver that is not an AccessOption throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object LockMemoryPropertyRef : PropertyReference1Impl(AccessOption::class.java, "lockMemoryProperty", "getLockMemoryProperty()Ljavafx/beans/property/SimpleObjectProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccessOption).lockMemoryProperty
    }

}
