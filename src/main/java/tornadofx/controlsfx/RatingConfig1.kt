/*
 * Singleton function object that takes a Rating and leaves it unchanged.
 */
package tornadofx.controlsfx

import org.controlsfx.control.Rating

@Suppress("UnnecessaryLambda")
internal object RatingConfig1 : (Rating) -> Unit {
    override fun invoke(rating: Rating) {
    }
}
