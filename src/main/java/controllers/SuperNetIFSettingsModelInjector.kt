/*
 * Property delegate that resolves a SuperNetIFSettingsModel with TornadoFX find, using the scope
 * and parameter map fixed at construction rather than the owning component's own scope.
 */
package controllers

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.SuperNetIFSettingsModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class SuperNetIFSettingsModelInjector(private val overrideScope: Scope, private val params: Map<String, Any?>)
    : ReadOnlyProperty<Component, SuperNetIFSettingsModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): SuperNetIFSettingsModel {
        // This runs on every read of the delegated property, and thisRef and property are not
        // used.
        return find(SuperNetIFSettingsModel::class, overrideScope, params)
    }
}
