/*
 * Property delegate that resolves a G4SettingsModel with TornadoFX find, using the scope and
 * parameter map fixed at construction rather than the owning component's scope.
 */
package controllers

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.G4SettingsModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class G4SettingsModelInjector(private val overrideScope: Scope, private val params: Map<String, Any?>)
    : ReadOnlyProperty<Component, G4SettingsModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): G4SettingsModel {
        // This runs on every read of the delegated property, and thisRef and property are not
        // used.
        return find(G4SettingsModel::class, overrideScope, params)
    }
}
