/*
 * Read-only property delegate that resolves a ReportFieldSettingModel via TornadoFX find in the
 * override scope with the given params; nothing is stored, so every read calls find anew.
 */
package models

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class ReportFieldSettingInjector(private val overrideScope: Scope, private val params: Map<*, *>)
    : ReadOnlyProperty<Component, ReportFieldSettingModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): ReportFieldSettingModel =
            find(ReportFieldSettingModel::class, overrideScope, params)
}
