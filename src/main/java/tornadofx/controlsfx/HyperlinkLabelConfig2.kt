/*
 * Singleton HyperlinkLabel callback whose empty body changes nothing about the label.
 */
package tornadofx.controlsfx

import org.controlsfx.control.HyperlinkLabel

@Suppress("UnnecessaryLambda")
internal object HyperlinkLabelConfig2 : (HyperlinkLabel) -> Unit {
    override fun invoke(hyperlinkLabel: HyperlinkLabel) {
    }
}
