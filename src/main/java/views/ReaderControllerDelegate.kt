/*
 * Property delegate for TornadoFX components that gets a ReaderController from the given scope and
 * parameters by calling find each time it is read, keeping no reference itself.
 */
package views

import controllers.ReaderController
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class ReaderControllerDelegate(private val overrideScope: Scope,
                               private val params: Map<String, Any?>?)
    : ReadOnlyProperty<Component, ReaderController> {

    override fun getValue(thisRef: Component, property: KProperty<*>): ReaderController {
        return find(ReaderController::class, overrideScope, params)
    }
}
