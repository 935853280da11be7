/*
 * Singleton function object that takes a SegmentedButton and leaves it unchanged.
 */
package tornadofx.controlsfx

import org.controlsfx.control.SegmentedButton

internal object SegmentedButtonConfig : (SegmentedButton) -> Unit {

    override fun invoke(segmentedButton: SegmentedButton) {
    }
}
