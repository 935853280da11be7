/*
 * Property delegate that gives a Component a MainController found through a given scope and
 * parameter map.
 */
package views

import controllers.MainController
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class MainControllerInjector(
        private val overrideScope: Scope,
        private val params: Map<*, *>?
) : ReadOnlyProperty<Component, MainController> {

    /**
     * Calls find on every read with the stored scope and params, so the delegate keeps no instance
     * of its own.
     */
    override fun getValue(thisRef: Component, property: KProperty<*>): MainController {
        return find(MainController::class, overrideScope, params)
    }
}
