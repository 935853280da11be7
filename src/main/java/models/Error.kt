/*
 * Maps an error code to the component's bundle message for it.
 */
package models

import tornadofx.Component
import tornadofx.get

fun Component.errString(err: String): String {
    // Codes matching no vupError constant name are returned unchanged.
    val e = vupError.values().firstOrNull { it.name == err } ?: return err
    return messages[e.name]
}
