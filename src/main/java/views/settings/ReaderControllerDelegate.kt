package views.settings

import controllers.ReaderController

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import tornadofx.Component
import tornadofx.Scope
import tornadofx.find

class ReaderControllerDelegate(val overrideScope: Scope, val params: Map<*, *>?) : ReadOnlyProperty<Component, ReaderController> {
    /**
     * Looks up the controller in overrideScope with params on every read; nothing is cached here.
     */
    override fun getValue(thisRef: Component, property: KProperty<*>): ReaderController {
        return find(this.overrideScope, this.params)
    }
}
