/*
 * Singleton function object that takes an InfoOverlay and leaves it unchanged.
 */
package tornadofx.controlsfx

import org.controlsfx.control.InfoOverlay

@Suppress("UnnecessaryLambda")
internal object InfoOverlayConfig1 : (InfoOverlay) -> Unit {
    override fun invoke(node: InfoOverlay) {
    }
}
