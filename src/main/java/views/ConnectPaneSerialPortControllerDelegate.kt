/*
 * Lets a component read a SerialPortController as a delegated property, each read resolving it
 * with TornadoFX find in the given scope and params.
 */
package views

import controllers.SerialPortController
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ConnectPaneSerialPortControllerDelegate(private val overrideScope: Scope, private val params: Map<*, Any?>) :
    ReadOnlyProperty<Component, SerialPortController> {
    /**
     * thisRef is not used, so the owning component's own scope has no effect on the lookup.
     */
    override fun getValue(thisRef: Component, property: KProperty<*>): SerialPortController =
        find(SerialPortController::class, overrideScope, params)
}
