/*
 * Supplies a ReaderController as a read-only delegated property on a tornadofx Component, looking
 * it up with find in the given scope and params on every read.
 */
package views.settings

import controllers.ReaderController
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class ReaderControllerDelegate(private val overrideScope: Scope, private val params: Map<*, Any?>?) : ReadOnlyProperty<Component, ReaderController> {
    override fun getValue(thisRef: Component, property: KProperty<*>): ReaderController {
        // The lookup uses overrideScope, not thisRef's own scope, so the component can share a
        // controller from another scope.
        return find(ReaderController::class, overrideScope, params)
    }
}
