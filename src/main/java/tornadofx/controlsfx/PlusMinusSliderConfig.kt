/*
 * Singleton function object that takes a PlusMinusSlider and returns without changing it.
 */
package tornadofx.controlsfx

import org.controlsfx.control.PlusMinusSlider

@Suppress("UnnecessaryLambda")
internal object PlusMinusSliderConfig : (PlusMinusSlider) -> Unit {
    override fun invoke(plusMinusSlider: PlusMinusSlider) {
    }
}
