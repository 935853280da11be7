/*
 * Event pairing a device with the operation requested on it.
 */
package controllers

import models.Device

import tornadofx.FXEvent

class DeviceOperationEvent(val device: Device, val type: DeviceOperationType) : FXEvent()
