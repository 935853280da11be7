/*
 * Singleton function object taking a Rating; it returns without altering it.
 */
package tornadofx.controlsfx

import org.controlsfx.control.Rating

@Suppress("UnnecessaryLambda")
internal object RatingConfig3 : (Rating) -> Unit {
    override fun invoke(rating: Rating) {
    }
}
