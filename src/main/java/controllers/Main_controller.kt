/*
 * Maps a scan's integer type code to a TypeInternal. Codes 1 and 2 both give V747P, and any code
 * outside 0 to 3 gives Other.
 */
package controllers

import models.Device

fun Int.getTypeInternal(): Device.TypeInternal {
    return when (this) {
        0 -> Device.TypeInternal.V610P
        1 -> Device.TypeInternal.V747P
        2 -> Device.TypeInternal.V747P
        3 -> Device.TypeInternal.V610
        else -> Device.TypeInternal.Other
    }
}
