package views.settings

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import models.SettingsModel

import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class SettingsModelDelegate(val overrideScope: Scope, val params: Map<*, *>?) : ReadOnlyProperty<Component, SettingsModel> {
    /**
     * Each read resolves the model in overrideScope with params; the result is not stored.
     */
    override fun getValue(thisRef: Component, property: KProperty<*>): SettingsModel = find(overrideScope, params)
}
