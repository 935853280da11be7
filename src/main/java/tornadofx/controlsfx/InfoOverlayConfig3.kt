/*
 * Singleton function object taking an InfoOverlay; it returns without altering it.
 */
package tornadofx.controlsfx

import org.controlsfx.control.InfoOverlay

@Suppress("UnnecessaryLambda")
internal object InfoOverlayConfig3 : (InfoOverlay) -> Unit {
    override fun invoke(node: InfoOverlay) {
    }
}
