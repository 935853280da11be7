/*
 * Singleton function object taking a Glyph; its body makes no changes.
 */
package tornadofx.controlsfx

import org.controlsfx.glyphfont.Glyph

@Suppress("UnnecessaryLambda")
internal object GlyphConfig2 : (Glyph) -> Unit {
    override fun invoke(glyph: Glyph) {
    }
}
