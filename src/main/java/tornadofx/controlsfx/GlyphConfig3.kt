/*
 * Singleton Glyph callback that returns without reading or altering the glyph.
 */
package tornadofx.controlsfx

import org.controlsfx.glyphfont.Glyph

@Suppress("UnnecessaryLambda")
internal object GlyphConfig3 : (Glyph) -> Unit {
    override fun invoke(glyph: Glyph) {
    }
}
