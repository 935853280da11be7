/*
 * Supplies a Boolean delegated property from the owning component's params, keyed by the property
 * name, and falls back to the constructor default.
 */
package views.settings

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component

class AutoModeSettingParamDelegate(private val defaultValue: Boolean?): ReadOnlyProperty<Component, Boolean> {
    override fun getValue(thisRef: Component, property: KProperty<*>): Boolean {
        // A stored value that is not a Boolean becomes null through as?, so it falls back to the
        // default like a missing key.
        val param: Boolean? = thisRef.params[property.name] as? Boolean
        return param ?: defaultValue ?: if (property.returnType.isMarkedNullable) defaultValue as Boolean else
            throw IllegalStateException("param for name [${property}.name] has not been set")
    }
}
