/*
 * Once registered on an observable, it forwards each changed value to the facade property,
 * ignoring the old value and the source itself.
 */
package models

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

/**
 * Copies new values into the facade property unless it is bound.
 */
class ReportPortSettingModelSpecialListener6<T>(private val facade: Property<*>?) : ChangeListener<Any?> {
    override fun changed(
        observable: ObservableValue<out Any?>?,
        oldValue: Any?,
        nv: Any?
    ) {
        @Suppress("UNCHECKED_CAST")
        val facadeProperty = facade as Property<Any?>
        // Writing to a bound JavaFX property throws, so values are dropped while the facade is
        // bound.
        if (!facadeProperty.isBound) {
            facadeProperty.value = nv
        }
    }
}
