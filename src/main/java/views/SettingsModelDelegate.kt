/*
 * Property delegate for TornadoFX components that gets a SettingsModel from the given scope and
 * parameters by calling find each time it is read, keeping no reference itself.
 */
package views

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.SettingsModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class SettingsModelDelegate(private val overrideScope: Scope,
                            private val params: Map<String, Any?>?)
    : ReadOnlyProperty<Component, SettingsModel> {

    override fun getValue(thisRef: Component, property: KProperty<*>): SettingsModel {
        return find(SettingsModel::class, overrideScope, params)
    }
}
