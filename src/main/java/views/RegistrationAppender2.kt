/*
 * Remapping function that returns a copy of an event type's registration list with one stored
 * registration appended. The given list is copied, never changed, and null input yields a list
 * holding only that registration.
 */
package views

import java.util.function.BiFunction
import kotlin.reflect.KClass
import tornadofx.FXEvent
import tornadofx.FXEventRegistration

class RegistrationAppender2(private val registration: FXEventRegistration) : BiFunction<KClass<out FXEvent>, List<FXEventRegistration>?, ArrayList<FXEventRegistration>> {
    override fun apply(eventType: KClass<out FXEvent>, list: List<FXEventRegistration>?): ArrayList<FXEventRegistration> {

        val newList = if (list != null) ArrayList(list) else ArrayList<FXEventRegistration>()
        newList.add(registration)
        return newList
    }
}
