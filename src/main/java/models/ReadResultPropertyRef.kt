/*
 * A single shared reference to AccessOption.readResultProperty, which is a SimpleStringProperty.
 * Any receiver that is not an AccessOption throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object ReadResultPropertyRef : PropertyReference1Impl(AccessOption::class.java, "readResultProperty", "getReadResultProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccessOption).readResultProperty
    }

}
