/*
 * Supplies a SerialPortController as a read-only property delegate, looking it up with tornadofx
 * find in the given scope and optional parameters.
 */
package models

import controllers.SerialPortController
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

private class SerialPortControllerInjector(private val overrideScope: Scope, private val params: Map<*, *>?): ReadOnlyProperty<Component, SerialPortController> {
    override fun getValue(thisRef: Component, property: KProperty<*>): SerialPortController {
        // The lookup runs on every read; this delegate keeps no reference itself.
        return find(SerialPortController::class, overrideScope, params)
    }
}
