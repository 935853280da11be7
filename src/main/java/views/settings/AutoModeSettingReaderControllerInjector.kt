/*
 * Resolves a ReaderController with TornadoFX find, using the scope and params fixed at
 * construction rather than the owning component's scope, and repeats that lookup on every read.
 */
package views.settings

import controllers.ReaderController
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class AutoModeSettingReaderControllerInjector(
    private val overrideScope: Scope,
    private val params: Map<*, *>?
): ReadOnlyProperty<Component, ReaderController> {
    override fun getValue(thisRef: Component, property: KProperty<*>): ReaderController =
        find(overrideScope, params)
}
