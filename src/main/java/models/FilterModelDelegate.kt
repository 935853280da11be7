/*
 * Read-only delegated property that looks up a FilterModel in a chosen scope.
 */
package models

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class FilterModelDelegate(private val overrideScope: Scope, private val params: Map<String, Any>? = null) : ReadOnlyProperty<Component, FilterModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): FilterModel {
        // Called on every read; the receiver is unused, so overrideScope and params alone decide
        // the result.
        return find(FilterModel::class, overrideScope, params)
    }
}
