/*
 * Read-only property delegate that resolves a FilterModel through TornadoFX find, using the
 * override scope and params it was built with; nothing is cached here, so find runs on every read.
 */
package models

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class FilterInjector(private val overrideScope: Scope, private val params: Map<*, *>)
    : ReadOnlyProperty<Component, FilterModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): FilterModel =
            find(FilterModel::class, overrideScope, params)
}
