/*
 * Singleton function object that takes a RangeSlider and leaves it unchanged.
 */
package tornadofx.controlsfx

import org.controlsfx.control.RangeSlider

@Suppress("UnnecessaryLambda")
internal object RangeSliderConfig1 : (RangeSlider) -> Unit {
    override fun invoke(rangeSlider: RangeSlider) {
    }
}
