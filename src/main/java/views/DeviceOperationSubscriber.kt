/*
 * Handles device operation events for a single device's tab. Events for other devices are ignored.
 * A disconnect closes the tab and drops this subscription, and a to-tab request selects the tab.
 */
package views

import controllers.DeviceConnectEvent
import controllers.DeviceOperationEvent
import controllers.DeviceOperationType

import javafx.scene.control.Tab

import tornadofx.EventContext
import tornadofx.*

internal class DeviceOperationSubscriber(
    private val connectEvent: DeviceConnectEvent,
    private val thisTab: Tab,
) : Function2<EventContext, DeviceOperationEvent, Unit> {
    override fun invoke(context: EventContext, event: DeviceOperationEvent) {
        if (event.device != connectEvent.device) return
        when (event.type) {
            DeviceOperationType.Connect -> TODO()
            DeviceOperationType.Disconnect -> {
                thisTab.close()
                // Unsubscribing here stops the closed tab from reacting to later events.
                context.unsubscribe()
            }
            DeviceOperationType.ToTab -> {
                thisTab.select()
            }
            else -> {}
        }
    }
}
