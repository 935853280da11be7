/*
 * Singleton InfoOverlay callback whose empty body makes no changes to it.
 */
package tornadofx.controlsfx

import org.controlsfx.control.InfoOverlay

@Suppress("UnnecessaryLambda")
internal object InfoOverlayConfig2 : (InfoOverlay) -> Unit {
    override fun invoke(node: InfoOverlay) {
    }
}
