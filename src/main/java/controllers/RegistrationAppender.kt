/*
 * Remapping function in the key and nullable old value shape that Map.compute expects, producing a
 * new list on each call and leaving the old one unchanged.
 */
package controllers

import java.util.function.BiFunction
import kotlin.reflect.KClass
import tornadofx.FXEvent
import tornadofx.FXEventRegistration

// Returns a copy of the existing registrations with this registration appended.
class RegistrationAppender constructor(private val registration: FXEventRegistration) :
    BiFunction<KClass<out FXEvent>, List<FXEventRegistration>?, ArrayList<FXEventRegistration>> {

    override fun apply(eventType: KClass<out FXEvent>, list: List<FXEventRegistration>?): ArrayList<FXEventRegistration> {
        // A null list starts an empty one, so two existing registrations give a new three-entry
        // list.
        val newList = if (list != null) ArrayList(list) else ArrayList<FXEventRegistration>()
        newList.add(registration)
        return newList
    }
}
