/*
 * Property delegate that resolves a WifiSettingsModel with TornadoFX find, using the scope and
 * parameter map fixed at construction rather than the owning component's own scope.
 */
package controllers

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.WifiSettingsModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class WifiSettingsModelInjector(private val overrideScope: Scope, private val params: Map<String, Any?>)
    : ReadOnlyProperty<Component, WifiSettingsModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): WifiSettingsModel {
        // This runs on every read of the delegated property, and thisRef and property are not
        // used.
        return find(WifiSettingsModel::class, overrideScope, params)
    }
}
