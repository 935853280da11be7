/*
 * Any component can request the mask pane this way; with the defaults it sends an empty message
 * and hide set to false.
 */
package controllers

import tornadofx.Component

fun Component.maskPaneMsg(msg: String = "", hide: Boolean = false) {
    fire(MaskEvent(msg, hide))
}
