/*
 * Payload-free TornadoFX bus event, identified solely by its class.
 */
package views

import tornadofx.FXEvent

class AppCloseEvent : FXEvent()
