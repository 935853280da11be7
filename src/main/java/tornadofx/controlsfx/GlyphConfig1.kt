/*
 * Singleton Glyph callback whose empty body leaves the given glyph untouched.
 */
package tornadofx.controlsfx

import org.controlsfx.glyphfont.Glyph

@Suppress("UnnecessaryLambda")
internal object GlyphConfig1 : (Glyph) -> Unit {
    override fun invoke(glyph: Glyph) {
    }
}
