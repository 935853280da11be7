/*
 * Program entry point. It restores the saved UI language, applies the matching default locale and
 * shared language property, then starts the JavaFX application.
 */
package app

import java.util.Locale

import javafx.application.Application
import javafx.beans.property.SimpleObjectProperty

var language = SimpleObjectProperty<Language>()

fun main(args: Array<String>) {
    // Anything other than Zh falls back to English.
    when (getLang()) {
        Language.Zh -> {
            Locale.setDefault(Locale.CHINA)
            language.set(Language.Zh)
        }
        else -> {
            Locale.setDefault(Locale.ENGLISH)
            language.set(Language.En)
        }
    }
    Application.launch(RfidApp::class.java, *args)
}
