/*
 * Singleton RangeSlider callback whose empty body changes nothing on it.
 */
package tornadofx.controlsfx

import org.controlsfx.control.RangeSlider

@Suppress("UnnecessaryLambda")
internal object RangeSliderConfig2 : (RangeSlider) -> Unit {
    override fun invoke(rangeSlider: RangeSlider) {
    }
}
