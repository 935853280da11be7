/*
 * A single shared reference to AccessOption.killPasswordProperty, which is a SimpleStringProperty.
 * Any receiver that is not an AccessOption throws ClassCastException.
 */
package models

import kotlin.jvm.internal.PropertyReference1Impl

internal object KillPasswordPropertyRef : PropertyReference1Impl(AccessOption::class.java, "killPasswordProperty", "getKillPasswordProperty()Ljavafx/beans/property/SimpleStringProperty;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AccessOption).killPasswordProperty
    }

}
