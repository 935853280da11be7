/*
 * Lets a component read a DeviceViewModel as a delegated property, each read resolving it with
 * TornadoFX find in the given scope and params.
 */
package views

import models.DeviceViewModel
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ConnectPaneDeviceViewModelDelegate(private val overrideScope: Scope, private val params: Map<*, Any?>) :
    ReadOnlyProperty<Component, DeviceViewModel> {
    override fun getValue(thisRef: Component, property: KProperty<*>): DeviceViewModel =
        find(DeviceViewModel::class, overrideScope, params)
}
