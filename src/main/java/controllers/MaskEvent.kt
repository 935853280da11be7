/*
 * This event carries the mask text and whether the mask should be hidden; hide defaults to false.
 */
package controllers

import tornadofx.FXEvent

class MaskEvent(val msg: String, val hide: Boolean = false) : FXEvent()
