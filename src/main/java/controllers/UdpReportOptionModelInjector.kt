/*
 * Property delegate that resolves a UdpReportOptionModel with TornadoFX find, using the scope and
 * parameter map fixed at construction rather than the owning component's own scope.
 */
package controllers

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import models.UdpReportOptionModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class UdpReportOptionModelInjector(private val overrideScope: Scope, private val params: Map<String, Any?>)
    : ReadOnlyProperty<Component, UdpReportOptionModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): UdpReportOptionModel {
        // This runs on every read of the delegated property, and thisRef and property are not
        // used.
        return find(UdpReportOptionModel::class, overrideScope, params)
    }
}
