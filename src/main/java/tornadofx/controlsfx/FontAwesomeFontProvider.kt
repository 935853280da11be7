/*
 * Each call asks GlyphFontRegistry for the font registered under the name FontAwesome and returns
 * that result.
 */
package tornadofx.controlsfx

import org.controlsfx.glyphfont.GlyphFont
import org.controlsfx.glyphfont.GlyphFontRegistry

internal object FontAwesomeFontProvider : () -> GlyphFont {
    override fun invoke(): GlyphFont {
        return GlyphFontRegistry.font("FontAwesome")
    }
}
