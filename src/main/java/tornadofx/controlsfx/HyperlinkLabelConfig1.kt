/*
 * Singleton function object that takes a HyperlinkLabel and leaves it unchanged.
 */
package tornadofx.controlsfx

import org.controlsfx.control.HyperlinkLabel

@Suppress("UnnecessaryLambda")
internal object HyperlinkLabelConfig1 : (HyperlinkLabel) -> Unit {
    override fun invoke(hyperlinkLabel: HyperlinkLabel) {
    }
}
