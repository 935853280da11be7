/*
 * Supplies a SettingsModel by calling TornadoFX find on each read with the scope and params given
 * at construction, never the owning component's own scope.
 */
package views.settings

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.SettingsModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class AutoModeSettingSettingsModelInjector(
    private val overrideScope: Scope,
    private val params: Map<*, *>?
): ReadOnlyProperty<Component, SettingsModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): SettingsModel =
        find(overrideScope, params = params)
}
