/*
 * Supplies a SettingsModel as a read-only delegated property, resolving it on each access through
 * tornadofx find with the given scope and params, ignoring the owning component's scope.
 */
package views.settings

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.SettingsModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class SettingsModelDelegate(private val overrideScope: Scope, private val params: Map<*, Any?>?) : ReadOnlyProperty<Component, SettingsModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): SettingsModel {
        return find(SettingsModel::class, overrideScope, params)
    }
}
