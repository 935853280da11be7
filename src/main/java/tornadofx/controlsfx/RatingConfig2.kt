/*
 * Singleton Rating callback whose empty body makes no changes to it.
 */
package tornadofx.controlsfx

import org.controlsfx.control.Rating

@Suppress("UnnecessaryLambda")
internal object RatingConfig2 : (Rating) -> Unit {
    override fun invoke(rating: Rating) {
    }
}
