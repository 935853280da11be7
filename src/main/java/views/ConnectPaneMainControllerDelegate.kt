/*
 * Lets a component read a MainController as a delegated property, each read resolving it with
 * TornadoFX find in the given scope and params.
 */
package views

import controllers.MainController
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ConnectPaneMainControllerDelegate(private val overrideScope: Scope, private val params: Map<*, Any?>) :
    ReadOnlyProperty<Component, MainController> {
    override fun getValue(thisRef: Component, property: KProperty<*>): MainController =
        find(MainController::class, overrideScope, params)
}
