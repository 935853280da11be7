/*
 * Event reporting a device connection attempt: its result, whether it is initializing, a message,
 * an optional tab scope and progress.
 */
package controllers

import models.Device

import tornadofx.FXEvent
import tornadofx.Scope

class DeviceConnectEvent(
    val device: Device,
    val connectSuccess: Boolean,
    val initializing: Boolean,
    val msg: String = "",
    val tabScope: Scope? = null,
    val progress: Double = 0.0
) : FXEvent()
