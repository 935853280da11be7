/*
 * A TornadoFX event that carries one TabType value to subscribers.
 */
package views

import tornadofx.FXEvent

class ChangeTab(val tab: TabType) : FXEvent()
