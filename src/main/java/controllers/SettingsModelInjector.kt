/*
 * Property delegate that resolves a SettingsModel with TornadoFX find, using the scope and
 * parameter map fixed at construction rather than the owning component's scope.
 */
package controllers

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.SettingsModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class SettingsModelInjector(private val overrideScope: Scope, private val params: Map<String, Any?>)
    : ReadOnlyProperty<Component, SettingsModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): SettingsModel {
        // This runs on every read of the delegated property, and thisRef and property are not
        // used.
        return find(SettingsModel::class, overrideScope, params)
    }
}
