/*
 * Read-only property delegate that obtains a ReportConditionSettingModel through TornadoFX find
 * with the stored override scope and params; it holds no result of its own, so each read of the
 * delegated property calls find again.
 */
package models

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class ReportConditionSettingInjector(private val overrideScope: Scope, private val params: Map<*, *>)
    : ReadOnlyProperty<Component, ReportConditionSettingModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): ReportConditionSettingModel =
            find(ReportConditionSettingModel::class, overrideScope, params)
}
