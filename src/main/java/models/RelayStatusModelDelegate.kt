/*
 * Read-only delegated property that looks up a RelayStatusModel in a fixed scope rather than the
 * caller's.
 */
package models

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class RelayStatusModelDelegate(private val overrideScope: Scope, private val params: Map<String,Any>? = null): ReadOnlyProperty<Component, RelayStatusModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): RelayStatusModel {
        // Each access calls find again, and a null params is passed through as given.
        return find(RelayStatusModel::class,overrideScope,params)
    }
}
