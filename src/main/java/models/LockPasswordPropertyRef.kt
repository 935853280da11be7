/*
 * A single shared reference to AccessOption.lockPasswordProperty, which is a SimpleStringProperty.
 * Any receiver that is not an AccessOption throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object LockPasswordPropertyRef : PropertyReference1Impl(AccessOption::class.java, "lockPasswordProperty", "getLockPasswordProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccessOption).lockPasswordProperty
    }

}
